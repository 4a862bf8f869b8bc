/*
 * Holds one day's class time and excellent time, keyed by a day-time string.
 */
package com.example.teacomment.netHelper.data

data class StudyTimeFeature(
    val ClassTime: Float,
    val DayTime: String,
    val ExcellentTime: Float
)
