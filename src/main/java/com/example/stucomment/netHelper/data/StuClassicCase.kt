/*
 * One student's classic case: StuID, name, a Double Result and their Answer list.
 */
package com.example.stucomment.netHelper.data

import com.google.gson.annotations.SerializedName

data class StuClassicCase(
    @SerializedName("AnswerList") val answerList: List<Answer>,
    val Result: Double,
    val StuID: String,
    @SerializedName("StuName") val stuName: String
)
