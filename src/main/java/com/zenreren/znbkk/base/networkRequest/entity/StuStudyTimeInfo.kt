package com.zenreren.znbkk.base.networkRequest.entity

import java.math.BigDecimal

/**
 * The student's study time against the grade average and the best students, with its daily trend.
 */
data class StuStudyTimeInfo(
    val stuStudyTime: BigDecimal,
    val gradeAvgStudyTime: BigDecimal,
    val excellentStudyTime: BigDecimal,
    val studyTimeList: List<StudyTime>
)
