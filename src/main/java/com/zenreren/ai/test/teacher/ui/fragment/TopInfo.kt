package com.zenreren.ai.test.teacher.ui.fragment

/**
 * One score statistic of the score count's top list: its value and its label.
 */
data class TopInfo(val number: String, val name: String)
