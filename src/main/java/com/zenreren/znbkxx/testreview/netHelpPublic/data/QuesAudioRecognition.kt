/*
 * Immutable record of three strings, where only TimeLength may be null.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

data class QuesAudioRecognition(
    val Article: String,
    val Path: String,
    val TimeLength: String?
)
