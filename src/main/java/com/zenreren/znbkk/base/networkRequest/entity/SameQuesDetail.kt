package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The same-type questions recommended for one question, as a JSON array.
 */
class SameQuesDetail : ArrayList<SameQuesDetailItem>()

/**
 * One recommended question; its content is in TkModel.
 */
data class SameQuesDetailItem(
    @SerializedName("TkModel") val tkModel: TkModel
)

/**
 * A question from the question bank with the student's answers on its items.
 */
data class TkModel(
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("Duration") var duration: Int,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreType") val genreType: String,
    @SerializedName("ChildList") val childList: List<ChildSame>
)
