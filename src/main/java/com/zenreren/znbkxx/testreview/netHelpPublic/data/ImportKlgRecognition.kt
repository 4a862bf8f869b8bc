/*
 * Same three fields as ImportKlgPractice, but here the property names match the JSON keys
 * directly.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

data class ImportKlgRecognition(
    val Code: String,
    val Name: String,
    val UniqueCode: String
)
