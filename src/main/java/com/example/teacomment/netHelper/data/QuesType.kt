/*
 * Groups the questions of one type and genre as Gson reads them from a JSON object; this class is
 * not Parcelable.
 */
package com.example.teacomment.netHelper.data

import com.google.gson.annotations.SerializedName

data class QuesType(
    val GenreID: String,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("QuesList") val quesList: List<CommentQues>,
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeNo") val typeNo: String
)
