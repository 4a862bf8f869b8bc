/*
 * Holds current and previous cognitive grade, index and estimated score, with their range lists
 * and two boolean flags.
 */
package com.zenreren.znbkk.base.networkRequest.entity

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
