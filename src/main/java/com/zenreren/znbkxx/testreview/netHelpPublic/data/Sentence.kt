/*
 * Holds the text SntOri together with its list of Comment items.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

data class Sentence(
    val Comment: List<Comment>,
    val SntOri: String
)
