package com.zenreren.znbkk.base.networkRequest.entity

import java.math.BigDecimal

/**
 * The student's learning speed against the grade average and the best students, with its daily
 * trend.
 */
data class StuKnowledgeSpeedInfo(
    val stuStudySpeed: BigDecimal,
    val gradeAvgStudySpeed: BigDecimal,
    val excellentStudySpeed: BigDecimal,
    val studySpeedList: List<StudySpeed>
)
