/*
 * Models one practice item: the student's answer, score and state, media paths, and the item's
 * analysis, answer, sub-questions and options.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps capitalised JSON keys onto lower-case properties; unannotated properties
 * keep the JSON key as their name, such as State.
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
    @SerializedName("ItemAnalysis") val itemAnalysis: String,
    @SerializedName("ItemAnswer") var itemAnswer: String,
    @SerializedName("ItemAskList") val itemAskList: List<ItemAskXPractice>,
    val ItemOptionList: List<ItemOptionPractice>,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("SortIndex") val sortIndex: String
)
