/*
 * Holds one day's class speed and excellent speed, keyed by a day-time string.
 */
package com.example.teacomment.netHelper.data

data class StudySpeed(
    val ClassSpeed: Float,
    val DayTime: String,
    val ExcellentSpeed: Float
)
