package com.zenreren.znbkk.base.networkRequest.entity

/**
 * One answer area of a model answer, by its index.
 */
data class ModelAnswerAreaPractice(val AnswerArea: String, val Index: Int)
