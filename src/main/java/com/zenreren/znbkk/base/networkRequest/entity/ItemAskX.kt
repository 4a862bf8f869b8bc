package com.zenreren.znbkk.base.networkRequest.entity

/**
 * One blank of a recognised item; only StuAnswer can change.
 */
data class ItemAskX(
    var StuAnswer: String,
    val AskTip: String,
    val Answer: String,
    val Ask: String
)
