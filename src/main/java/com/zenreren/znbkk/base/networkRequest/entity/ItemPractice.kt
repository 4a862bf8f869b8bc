package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The student's saved answer to one item: text, photo paths joined by "|", audio path, state and
 * the item's full score.
 */
data class ItemPractice(
    @SerializedName("ItemAnswer") var itemAnswer: String,
    @SerializedName("StuAnswer") var stuAnswer: String,
    @SerializedName("ImagePath") var imagePath: String,
    @SerializedName("AudioPath") var audioPath: String?,
    @SerializedName("WrittingAnswerType") var writtingAnswerType: Int,
    @SerializedName("State") var state: Int,
    @SerializedName("TotalScore") val totalScore: Double,
    @SerializedName("ItemAskList") val itemAskList: List<ItemAskXPractice>
)
