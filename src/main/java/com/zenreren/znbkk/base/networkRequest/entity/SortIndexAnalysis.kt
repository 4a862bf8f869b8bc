/*
 * Holds an item's score, score rate, state and answer flags; every field except the two sort keys
 * is mutable.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class SortIndexAnalysis(
    var IsAnswer: Boolean,
    var IsScanAnswer: Boolean,
    var Score: Double,
    var ScoreRate: Double,
    val SortIndex: String,
    var State: Int,
    val NewSortIndex:String
)
