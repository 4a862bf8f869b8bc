package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * One audio of a question in a recognised paper.
 */
data class AudioRecognition(
    val Path: String,
    val Duration: Int,
    val Type: Int
)
