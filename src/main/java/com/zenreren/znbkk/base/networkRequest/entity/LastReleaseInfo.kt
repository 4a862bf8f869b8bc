package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The exam type of the last paper released; empty when none was.
 */
data class LastReleaseInfo(
    val examType: String
)
