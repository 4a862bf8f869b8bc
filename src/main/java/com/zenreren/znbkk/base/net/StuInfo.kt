package com.zenreren.znbkk.base.net

/**
 * The student a grade belongs to.
 */
data class StuInfo(
    val StuID: String,
    val StuName: String
)
