package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The learning speed of one day.
 */
data class StudySpeed(
    val dayTime: String,
    val perSpeed: Double
)
