/*
 * Holds one student's answer list, result and ID; Gson reads the JSON keys AnswerList and StuName
 * into the lowercase properties, while Result and StuID keep their own names as keys.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class StuClassicCaseS(
    @SerializedName("AnswerList") val answerList: List<AnswerS>,
    val Result: Double,
    val StuID: String,
    @SerializedName("StuName") val stuName: String
)
