/*
 * Groups a pass rate with a student's cognitive grade and student info.
 */
package com.zenreren.znbkk.base.net

data class StuGradeInfo(
    val PassRate: Double,
    val cognitiveGrade: CognitiveGrade,
    val stuInfo: StuInfo
)
