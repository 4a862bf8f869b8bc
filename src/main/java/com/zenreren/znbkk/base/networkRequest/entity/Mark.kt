/*
 * Pairs a comment with start and end index values.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class Mark(
    val comment: String,
    val endIndex:Int,
    val startIndex: Int
){


}
