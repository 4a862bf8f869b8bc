package com.example.wordSpell.netHelper.data

/**
 * 听写答题卡
 * [QuesList] 试题列表
 * [PaperType] 听写类型
 */
data class SpellDictationAnswerSheetBean(
    val QuesList: List<QuesSpell>,
    var CognitiveGradeBean: List<CognitiveGradeItemBean>,
    val PaperType: Int,
    var CurrentIndex: Int = 0,
    var Duration: Int = 0,
    val FullScore: String = "",
    val PaperID: String = "",
    val PaperName: String = "",
    val Score: String = "",
    var State: Int = 0
)
