package com.zenreren.znbkk.base.networkRequest.entity

/**
 * Most properties are var and feed hashCode, so mutating an instance used as a map key or set
 * element loses it.
 */
data class ItemSame(
    val AnswerWordsNumber: Int,
    var StuAnswer: String,
    var AudioPath: String,
    var ImagePath: String,
    var IsAnswer: Boolean = false,
    var StuAnswerAudioWord: String,
    var StuAnswerTxtWord: String,
    var WrittingAnswerType: Int,
    var State: Int,
    var ScoreRate: Double,
    var EvalScore: String,
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    var ItemAnswer: String,
    val ItemAskList: List<ItemAskSame>,
    val ItemOptionList:  List<ItemOptionSame>,
    val ItemSortIndex: String,
    val SortIndex: String

)
