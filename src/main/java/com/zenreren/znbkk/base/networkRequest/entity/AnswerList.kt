/*
 * Same answer fields as the other answer records, but ItemList is List<Any>, so callers must
 * inspect or cast each nested item.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class AnswerList(
    val AudioPath: String,
    val ChildAnswer: String,
    val ChildIndex: Int,
    val EvalScore: Double,
    val ImagePath: String,
    val ItemList: List<Any>,
    val ScoreRate: Double,
    val SortIndexType: Int,
    val State: Int,
    val StuAnswer: String,
    val TotalScore: Double,
    val WrittingAnswerType: Int
)
