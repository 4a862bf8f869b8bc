package com.zenreren.znbkk.base.networkRequest.entity

import java.math.BigDecimal

/**
 * The score rate of one grammar topic, as a fraction.
 */
data class GrammarTopicRate(
    val u_TopicName: String,
    val u_TopicScoreRate: BigDecimal
)
