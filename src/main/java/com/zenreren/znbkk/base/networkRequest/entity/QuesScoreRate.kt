package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The score rate of one question; sortIndexList holds the numbers of its small questions.
 */
data class QuesScoreRate(
    val quesID: String,
    val sortIndexList: List<String>,
    val totalScore: String,
    val avgScore: String,
    val scoreRate: String,
    val answerLength: String
)
