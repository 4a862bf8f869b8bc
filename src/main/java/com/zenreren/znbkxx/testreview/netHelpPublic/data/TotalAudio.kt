package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * The one audio of a whole paper, when the paper has one.
 */
data class TotalAudio(
    val Path: String,
    val Duration: Int
)
