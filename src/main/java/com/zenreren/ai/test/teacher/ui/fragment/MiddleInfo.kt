package com.zenreren.ai.test.teacher.ui.fragment

/**
 * One grade level of the score count's middle list: its name, its score range and its students.
 */
data class MiddleInfo(val name: String, val range: String, val rate: String)
