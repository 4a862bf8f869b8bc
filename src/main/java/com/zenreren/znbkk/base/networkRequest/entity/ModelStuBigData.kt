/*
 * Immutable record of one question's answers with its correct rate, duration, evaluated score and
 * full score.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class ModelStuBigData(
    val AnswerList: List<AnswerBigReviews>,
    val CorrectRate: Double,
    val Duration: Int,
    val EvalScore: Double,
    val FullScore: Double,
    val GenreID: Int,
    val GenreType: String,
    val QuesID: String,
    val TypeNo: String
)
