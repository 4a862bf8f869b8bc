/*
 * Pairs a name with its score rate, held as a Double.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

data class ScoreCat(
    val Name: String,
    val ScoreRate: Double
)
