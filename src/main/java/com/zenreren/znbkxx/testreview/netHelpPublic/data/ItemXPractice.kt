package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * Many fields are var and all feed equals/hashCode, so mutating one breaks hashed-collection
 * lookups.
 */
data class ItemXPractice(
    var State: Int,
    var EvalScore: String,

    var StuAnswer: String,
    var StuAnswerTxtWord: String,

var StuAnswerAudioWord:String,
    var ImagePath: String,
    var AudioPath: String,
    var WrittingAnswerType: Int,
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    var ItemAnswer: String,
    val ItemAskList: List<ItemAskXPractice>,
    val ItemOptionList: List<ItemOptionPractice>,
    val ItemSortIndex: String,
    val SortIndex: String
)
