/*
 * Holds an index and its text under capitalized property names.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

data class ModelTextInfoPractice(val Index: Int, val Text: String)
