/*
 * Pairs a comment string with a start index and an end index.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

data class Mark(val comment: String, val endIndex: Int, val startIndex: Int)
