package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * One child of a question in a recognised paper with its items.
 */
data class ChildRecognition(
    val ChildAsk: String,
    val ChildAnswer: String,
    val ChildAnalysis: String,
    val ChildAnswerType: Int,
    val IsIndentChildAsk: Boolean,
    val IsIndentChildAnswer: Boolean,
    val SortIndexType: Int,
    val ItemList: List<ItemXRecognition>
)
