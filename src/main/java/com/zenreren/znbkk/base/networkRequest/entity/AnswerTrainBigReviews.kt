/*
 * Answer record like AnswerBigReviews, except each ItemList entry is an ItemTrainBigReviews; with
 * no SerializedName annotations, Gson matches keys by these exact property names.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class AnswerTrainBigReviews(
    val AudioPath: String,
    val ChildAnswer: String,
    val ChildIndex: Int,
    val EvalScore: Double,
    val ImagePath: String,
    val ItemList: List<ItemTrainBigReviews>,
    val ScoreRate: Double,
    val SortIndexType: Int,
    val State: Int,
    val StuAnswer: String,
    val TotalScore: Double,
    val WrittingAnswerType: Int
)
