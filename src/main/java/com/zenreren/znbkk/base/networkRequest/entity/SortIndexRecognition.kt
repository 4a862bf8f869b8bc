/*
 * Same fields as SortIndexAnalysis, but only the two answer flags can change after construction.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class SortIndexRecognition(
    var IsAnswer: Boolean,
    var IsScanAnswer: Boolean,
    val Score: Double,
    val ScoreRate: Double,
    val SortIndex: String,
    val State: Int,
    val NewSortIndex:String
)
