package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * Only StuAnswer can change; editing it shifts hashCode while the item is in hashed collections.
 */
data class ItemAskXPractice(
    var StuAnswer: String,
    val AskTip: String,
    val Answer: String,
    val Ask: String
)
