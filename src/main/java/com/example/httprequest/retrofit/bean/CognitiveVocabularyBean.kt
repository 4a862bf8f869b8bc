/*
 * Holds the class's examined vocabulary: the mastered count as text, the average score rate, and
 * how students spread over mastery segments.
 */
package com.example.httprequest.retrofit.bean

//班级考察词汇量 bean
data class CognitiveVocabularyBean(
    val masteredCount: String,//已掌握词汇数
    val vocabularyScoreRate: Double,//词汇平均得分率，0..1
    val stuList: List<StuInfo>//三个掌握段的学生分布
) {
    data class StuInfo(
        val conclusion: String,
        val stuCount: Int,
        val stuRatio: Double//该段人数占比，0..1
    )
}
