package com.example.teacomment.netHelper.data

/**
 * Unlike its neighbours, this class is not Parcelable.
 */
data class QuesType(
    val GenreID: String,
    val GenreName: String,
    val QuesList: List<CommentQues>,
    val TypeName: String,
    val TypeNo: String
)
