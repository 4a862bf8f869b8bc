package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The study time of one day.
 */
data class StudyTime(
    val dayTime: String,
    val perTime: Double
)
