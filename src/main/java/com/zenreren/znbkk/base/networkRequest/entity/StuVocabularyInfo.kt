package com.zenreren.znbkk.base.networkRequest.entity

import java.math.BigDecimal

/**
 * The student's vocabulary cognition: conclusion, mastered and total words, score rate, rank,
 * change against last week, the best students' rate and the rates of the three levels.
 */
data class StuVocabularyInfo(
    val conclusion: Int,
    val masteredCount: Int,
    val vocabularyTotalCount: Int,
    val vocabularyScoreRate: BigDecimal,
    val rankIndex: Int,
    val vocalChangeRate: BigDecimal,
    val excellentStuVocalScoreRate: BigDecimal,
    val firstScoreRate: Float,
    val secondScoreRate: Float,
    val thirdScoreRate: Float
)
