/*
 * Groups a date-time string with four score values as a plain data class.
 */
package com.zenreren.znbkk.base.bean

data class RzzdInfo(
    val DateTime: String,
    val OverallScore: Double,
    val PersonalScore: Double,
    val RiseScore: Double,
    val TotalScore: Double
)
