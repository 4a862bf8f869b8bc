/*
 * Score and sort keys are fixed; only the answered flag can change after construction.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class SortIndex(
    var IsAnswer: Boolean,
    val Score: Double,
    val SortIndex: String,
    val NewSortIndex:String
)
