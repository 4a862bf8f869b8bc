package com.zenreren.znbkk.base.networkRequest.entity

/**
 * One option of a same-type question.
 */
data class ItemOptionSame(
    val Option: String,
    val OptionIndex: String
)
