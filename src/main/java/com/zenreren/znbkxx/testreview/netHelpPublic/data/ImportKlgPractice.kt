package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * Same fields as ImportKlgRecognition, but the two never compare equal.
 */
data class ImportKlgPractice(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
