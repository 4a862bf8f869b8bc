package com.example.wordSpell.netHelper.data

/**
 * All values are non-null. Scores and indexes arrive as String, not numbers.
 */
data class CognitiveGradeItemBean(
    val CurrCognitiveGradeName: String,
    val IncrCognitiveIndex: String,
    val IncrEstimateScore: String,
    val LastCognitiveGradeName: String,
    val PaperID: String,
    val ReturnFlag: Boolean
)
