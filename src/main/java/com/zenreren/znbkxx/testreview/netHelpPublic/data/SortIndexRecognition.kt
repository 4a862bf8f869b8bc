package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * One score point of a question in a recognised paper, with the student's result on it.
 */
data class SortIndexRecognition(
    var IsAnswer: Boolean,
    var IsScanAnswer: Boolean,
    val Score: Double,
    val ScoreRate: Double,
    val SortIndex: String,
    val State: Int,
    val NewSortIndex: String
)
