package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The explanation this teacher saved for a question: its text and its images (a JSON array).
 */
data class MyHardSolutionBean(
    val solutionContent: String,
    val imagePath: String
)
