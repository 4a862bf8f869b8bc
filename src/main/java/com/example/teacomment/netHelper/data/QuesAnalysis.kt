package com.example.teacomment.netHelper.data

import com.google.gson.annotations.SerializedName

/**
 * 试卷试题分析：试卷信息与按题型分组的试题
 */
data class QuesAnalysis(
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("TypeList") val typeList: List<QuesType>
)
