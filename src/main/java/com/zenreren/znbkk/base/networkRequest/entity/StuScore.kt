package com.zenreren.znbkk.base.networkRequest.entity

/**
 * One student's result on a paper; score is "--" when there is none.
 */
data class StuScore(
    val stuID: String,
    val stuName: String,
    val rank: String,
    val section: String,
    val score: String,
    val scoreRate: String,
    val answerLength: String,
    val vocabularyScore: String?,
    val vocabularyChangeScore: String?,
    val cognitionScore: String?,
    val cognitionChangeScore: String?,
    val grammerScore: String?,
    val grammerChangeScore: String?
)
