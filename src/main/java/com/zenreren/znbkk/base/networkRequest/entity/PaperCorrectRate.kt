package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The correct rate of one paper, as a fraction (0.85 is 85%).
 */
data class PaperCorrectRate(
    val paperName: String,
    val paperCorrectRate: Float
)
