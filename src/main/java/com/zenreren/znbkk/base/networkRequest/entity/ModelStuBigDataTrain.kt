/*
 * Same nine fields as ModelStuBigData, except AnswerList holds AnswerTrainBigReviews items instead
 * of AnswerBigReviews.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class ModelStuBigDataTrain(
    val AnswerList: List<AnswerTrainBigReviews>,
    val CorrectRate: Double,
    val Duration: Int,
    val EvalScore: Double,
    val FullScore: Double,
    val GenreID: Int,
    val GenreType: String,
    val QuesID: String,
    val TypeNo: String
)
