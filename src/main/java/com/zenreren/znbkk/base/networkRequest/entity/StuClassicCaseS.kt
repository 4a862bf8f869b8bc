package com.zenreren.znbkk.base.networkRequest.entity

/**
 * Holds one student's ID and name with their answer list and a Double Result.
 */
data class StuClassicCaseS(
    val AnswerList: List<AnswerS>,
    val Result: Double,
    val StuID: String,
    val StuName: String
)
