package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * Increment and score values are Strings, so parse them before any arithmetic.
 */
data class CognitiveGradeBeanItem(
    val CurrCognitiveGradeName: String,
    val IncrCognitiveIndex: String,
    val IncrEstimateScore: String,
    val LastCognitiveGradeName: String,
    val PaperID: String,
    val ReturnFlag: Boolean
)
