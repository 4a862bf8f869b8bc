package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The score rate of one question type of a paper; scoreRate is "--" when there is none.
 */
data class TypeScoreRate(
    val genreID: String,
    val genreName: String?,
    val typeNo: String,
    val typeName: String,
    val totalScore: String,
    val avgScore: String,
    val scoreRate: String,
    val answerLength: String,
    val quesScoreRateList: MutableList<QuesScoreRate>?
)
