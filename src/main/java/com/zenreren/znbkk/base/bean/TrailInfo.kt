/*
 * Plain data holder for overall, personal, rise and total scores, plus a time list.
 */
package com.zenreren.znbkk.base.bean

data class TrailInfo(
    val OverallScore: Double,
    val PersonalScore: Double,
    val RiseScore: Double,
    val TimeList: ArrayList<Time>,
    val TotalScore: Double
)
