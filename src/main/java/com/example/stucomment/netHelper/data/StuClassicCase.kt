package com.example.stucomment.netHelper.data

/**
 * Equality includes AnswerList, and Answer compares by reference, not by content.
 */
data class StuClassicCase(
    val AnswerList: List<Answer>,
    val Result: Double,
    val StuID: String,
    val StuName: String
)
