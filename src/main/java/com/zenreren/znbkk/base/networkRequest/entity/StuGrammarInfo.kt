package com.zenreren.znbkk.base.networkRequest.entity

import java.math.BigDecimal

/**
 * The student's grammar cognition: overall conclusion (0 none, 1 weak, 2 common, else good), score
 * rate, rank, change against last week, the best students' rate, the rates of the three levels and
 * the rate of each grammar topic.
 */
data class StuGrammarInfo(
    val conclusion: Int,
    val grammarScoreRate: BigDecimal,
    val rankIndex: Int,
    val grammarChangeRate: BigDecimal,
    val excellentStuGrammarScoreRate: BigDecimal,
    val firstScoreRate: Float,
    val secondScoreRate: Float,
    val thirdScoreRate: Float,
    val grammarTopicRateList: List<GrammarTopicRate>
)
