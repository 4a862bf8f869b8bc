/*
 * Carries one scored item's answers, scores, state, asked sub-items and marks as an immutable
 * value.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class ItemRecognition(
    val AudioPath: String,
    val EvalScore: Double,
    val ImagePath: String,
    val ItemAnswer: String,
    val ItemAskList: List<ItemAskX>,
    val ItemIndex: Int,
    val ScoreRate: Double,
    val State: Int,
    val StuAnswer: String,
    val TotalScore: Double,
    val WrittingAnswerType: Int,
    val Comment: String,
    val markList: List<Mark>
)
