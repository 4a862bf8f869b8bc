package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * Every property is a val, so instances are immutable and compare by both fields.
 */
data class ModelAnswerAreaPractice(val AnswerArea: String, val Index: Int)
