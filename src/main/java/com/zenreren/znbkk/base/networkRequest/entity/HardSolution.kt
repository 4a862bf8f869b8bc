package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The teacher's explanation of a question, as a student reads it.
 */
data class HardSolution(
    val tid: String?,
    val teacherName: String?,
    val solutionContent: String?,
    val imagePath: String?,
    val state: Int
)
