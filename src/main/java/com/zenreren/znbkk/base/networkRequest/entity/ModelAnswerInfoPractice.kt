package com.zenreren.znbkk.base.networkRequest.entity

/**
 * One model answer, by its index.
 */
data class ModelAnswerInfoPractice(val Answer: String, val Index: Int)
