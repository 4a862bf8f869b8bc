/*
 * Holds one scored answer with its audio, image and text answers, plus a nested ItemList typed as
 * ItemBigReviews.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class AnswerBigReviews(
    val AudioPath: String,
    val ChildAnswer: String,
    val ChildIndex: Int,
    val EvalScore: Double,
    val ImagePath: String,
    val ItemList: List<ItemBigReviews>,
    val ScoreRate: Double,
    val SortIndexType: Int,
    val State: Int,
    val StuAnswer: String,
    val TotalScore: Double,
    val WrittingAnswerType: Int
)
