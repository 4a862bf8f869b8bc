package com.zenreren.znbkk.base.networkRequest.entity

/**
 * One item of an AnswerTrainBigReviews child answer; same fields as ItemBigReviews.
 */
data class ItemTrainBigReviews(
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
