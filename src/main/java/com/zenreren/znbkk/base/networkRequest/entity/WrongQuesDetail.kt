package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * A wrong-question record with the question as the question bank holds it.
 */
data class WrongQuesDetail(
    @SerializedName("QuesFromTK") val quesFromTK: QuesFromTK
)
