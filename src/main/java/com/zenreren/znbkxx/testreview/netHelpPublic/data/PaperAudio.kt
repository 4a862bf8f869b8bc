package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * Positional construction and destructuring follow Path, Duration, Type in that order.
 */
data class PaperAudio(val Path: String, val Duration: Int, val Type: Int)
