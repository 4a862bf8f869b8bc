/*
 * Holds a score and two sort index strings; only IsAnswer can change after construction.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

data class SortIndex(
    var IsAnswer:Boolean,
    val Score: Double,
    val SortIndex: String,
    val NewSortIndex:String
)
