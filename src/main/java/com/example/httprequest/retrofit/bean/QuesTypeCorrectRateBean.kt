/*
 * Wraps the score rate of each question type in one list.
 */
package com.example.httprequest.retrofit.bean

//各题型得分率 bean
data class QuesTypeCorrectRateBean(
    val typeInfoList: List<TypeInfo>
) {
    data class TypeInfo(
        val typeName: String,
        val typeScoreRate: Float//得分率，0..1
    )
}
