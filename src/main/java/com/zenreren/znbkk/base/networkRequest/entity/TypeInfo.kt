package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The score rate of one question type, as a fraction.
 */
data class TypeInfo(
    val typeName: String,
    val typeScoreRate: Double
)
