package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The student's history score trail, point by point.
 */
data class HistoryScoreTrailInfo(
    val trailList: ArrayList<Trail>
)
