package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * Equality covers both Answer and Index, so equal text at different indexes stays distinct.
 */
data class ModelAnswerInfoPractice(val Answer: String, val Index: Int)
