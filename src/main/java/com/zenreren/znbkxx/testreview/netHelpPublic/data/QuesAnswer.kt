package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName
import com.zenreren.znbkk.base.networkRequest.entity.ChildAnswer

/**
 * The student's saved answer to one question of a class paper, child by child.
 */
data class QuesAnswer(
    @SerializedName("QuesID") val quesID: String?,
    @SerializedName("Duration") val duration: Int,
    @SerializedName("ChildAnswerList") val childAnswerList: List<ChildAnswer>
)
