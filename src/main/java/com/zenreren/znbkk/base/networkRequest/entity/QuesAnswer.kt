package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The student's saved answer to one question, child by child.
 */
data class QuesAnswer(
    @SerializedName("QuesID") val quesID: String?,
    @SerializedName("Duration") val duration: Int,
    @SerializedName("ChildAnswerList") val childAnswerList: List<ChildAnswer>
)
