package com.zenreren.znbkk.base.networkRequest.entity

import java.math.BigDecimal

/**
 * The student's exercise traits: correct rate per paper, score rate per question type and its
 * average, and the genres with the highest and lowest rate.
 */
data class StuExerciseTraitInfo(
    val paperCorrectRateList: List<PaperCorrectRate>,
    val typeInfoList: List<TypeInfo>,
    val typeInfoAvgScore: BigDecimal,
    val maxRateGenreName: List<String>,
    val minRateGenreName: List<String>
)
