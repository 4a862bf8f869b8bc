/*
 * Plain value holder for one day's Per and Excellent speed and time values.
 */
package com.zenreren.znbkk.base.bean

data class StudyTrait(
    val DayTime: String,
    val ExcellentSpeed: Double,
    val ExcellentTime: Double,
    val PerSpeed: Double,
    val PerTime: Double
)
