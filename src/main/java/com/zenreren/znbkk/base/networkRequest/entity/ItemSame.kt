/*
 * Describes one item with its answer, analysis, options, asked sub-items and the student's text,
 * audio and image responses. Most answer fields are var, so the object can be updated in place
 * after parsing.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ItemSame(
    val AnswerWordsNumber: Int,
    @SerializedName("StuAnswer") var stuAnswer: String,
    @SerializedName("AudioPath") var audioPath: String,
    @SerializedName("ImagePath") var imagePath: String,
    var IsAnswer: Boolean = false,
    @SerializedName("StuAnswerAudioWord") var stuAnswerAudioWord: String,
    @SerializedName("StuAnswerTxtWord") var stuAnswerTxtWord: String,
    @SerializedName("WrittingAnswerType") var writtingAnswerType: Int,
    var State: Int,
    var ScoreRate: Double,
    var EvalScore: String,
    val IsRemark: Boolean,
    val ItemAnalysis: String,
    @SerializedName("ItemAnswer") var itemAnswer: String,
    @SerializedName("ItemAskList") val itemAskList: List<ItemAskSame>,
    val ItemOptionList:  List<ItemOptionSame>,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("SortIndex") val sortIndex: String

)
