/*
 * Plain value holder for a study-time entry with an advice name, conclusion, flag and time.
 */
package com.zenreren.znbkk.base.bean

data class StudyTime(
    val AdviceName: String,
    val Conclusion: Int,
    val IsCons: Boolean,
    val Time: Double
)
