/*
 * Holds the same three fields as MainKlgPractice, with properties named exactly as the JSON keys.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

data class MainKlgRecognition(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
