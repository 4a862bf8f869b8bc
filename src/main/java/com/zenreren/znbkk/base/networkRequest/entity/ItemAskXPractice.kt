package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * One blank of a practice item; only the student's answer changes.
 */
data class ItemAskXPractice(
    @SerializedName("Ask") val ask: String?,
    @SerializedName("AskTip") val askTip: String?,
    @SerializedName("Answer") val answer: String?,
    @SerializedName("StuAnswer") var stuAnswer: String
)
