package com.example.wordSpell.netHelper.data

import com.google.gson.annotations.SerializedName

/**
 * 听写答题卡
 * [QuesList] 试题列表
 * [PaperType] 听写类型
 */
data class SpellDictationAnswerSheetBean(
    @SerializedName("QuesList") val quesList: List<QuesSpell>,
    @SerializedName("CognitiveGradeBean") var cognitiveGradeBean: List<CognitiveGradeItemBean>,
    @SerializedName("PaperType") val paperType: Int,
    @SerializedName("CurrentIndex") var currentIndex: Int = 0,
    @SerializedName("Duration") var duration: Int = 0,
    @SerializedName("FullScore") val fullScore: String = "",
    val PaperID: String = "",
    @SerializedName("PaperName") val paperName: String = "",
    @SerializedName("Score") val score: String = "",
    @SerializedName("State") var state: Int = 0
)
