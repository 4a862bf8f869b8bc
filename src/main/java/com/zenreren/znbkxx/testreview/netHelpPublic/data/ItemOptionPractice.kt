package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * One option of a class-paper item.
 */
data class ItemOptionPractice(
    val Option: String,
    val OptionIndex: String
)
