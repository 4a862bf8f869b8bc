package com.zenreren.znbkk.base.networkRequest.entity

/**
 * Carries only the student's audio, image and text answer; equality compares just these three.
 */
data class ItemS(
    val AudioPath: String,
    val ImagePath: String,
    val StuAnswer: String,
)
