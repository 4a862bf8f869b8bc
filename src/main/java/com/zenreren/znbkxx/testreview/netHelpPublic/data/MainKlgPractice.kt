package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * Same fields as MainKlgRecognition, yet equals never matches across the two types.
 */
data class MainKlgPractice(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
