package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * One item of a practice question with the student's answer in its text, photo and audio forms.
 */
data class ItemXPractice(
    @SerializedName("SortIndex") val sortIndex: String,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("ItemAnswer") var itemAnswer: String,
    @SerializedName("ItemAnalysis") val itemAnalysis: String?,
    @SerializedName("StuAnswer") var stuAnswer: String,
    @SerializedName("StuAnswerTxtWord") var stuAnswerTxtWord: String,
    @SerializedName("StuAnswerAudioWord") var stuAnswerAudioWord: String,
    @SerializedName("ImagePath") var imagePath: String,
    @SerializedName("AudioPath") var audioPath: String,
    @SerializedName("WrittingAnswerType") var writtingAnswerType: Int,
    @SerializedName("ItemAskList") val itemAskList: List<ItemAskXPractice>
)
