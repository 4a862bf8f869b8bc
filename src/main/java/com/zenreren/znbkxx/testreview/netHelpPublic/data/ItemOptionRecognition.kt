package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * One option of an item in a recognised paper.
 */
data class ItemOptionRecognition(
    val Option: String,
    val OptionIndex: String
)
