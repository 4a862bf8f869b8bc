/*
 * Pairs the current and last cognitive grade, index and estimated score with their range lists and
 * two flags.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * All fields are read-only and non-null, and scores and indexes are held as strings.
 */
data class RecognitionInfo(
    val CognitiveRangeList: List<String>,
    val CurrCognitiveGradeName: String,
    val CurrCognitiveIndex: String,
    val CurrEstimateScore: String,
    val EstimateScoreRangeList: List<String>,
    val LastCognitiveGradeName: String,
    val LastCognitiveIndex: String,
    val LastEstimateScore: String,
    val ReturnFlag: Boolean,
    val ShowFlag: Boolean
)
