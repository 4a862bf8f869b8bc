package com.zenreren.znbkk.base.networkRequest.entity

/**
 * One item of an AnswerBigReviews child answer.
 */
data class ItemBigReviews(
    val AudioPath: String,
    val EvalScore: Double,
    val ImagePath: String,
    val ItemAnswer: String,
    val ItemIndex: Int,
    val ScoreRate: Double,
    val State: Int,
    val StuAnswer: String,
    val TotalScore: Double,
    val WrittingAnswerType: Int
)
