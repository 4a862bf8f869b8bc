package com.example.wordSpell.netHelper.data

/**
 * 听写作答单条试题
 * [Klgs] 知识点列表
 * [Duration] 作答时长
 * [GenreID] 默认值0
 * [QuesIndex] 默认值0
 * [QuesAnswer] 标准答案
 * [QuesContent] 题目描述
 * [QuesID] 试题ID
 * [ResPath] 试题音频/视频/文件的路径
 * [ScoreRate] 默认值0.0
 * [State] 默认值0
 * [TotalScore] 默认值0.0
 * [TypeNo] Ques类型， 默认值""
 *
 * [IsFavourite] 是否收藏
 * [IsAudioLoaded] 是否完成音频下载
 */
data class QuesSpell(
    var QuesID: String,
    var QuesAnswer: String,
    var QuesContent: String,
    var ResPath: String,
    var Klgs: List<KlgSpell>,
    var IsFavourite: Boolean = false,
    var NoteID: String = "",
    var Duration: Int = 0,
    val EvalScore: Double = 0.0,
    val GenreID: Int = 0,
    val QuesIndex: Int = 0,
    val ScoreRate: Double = 0.0,
    val State: Int = 0,
    var StuAnswer: String = "",
    val TotalScore: Double = 0.0,
    val TypeNo: String = "",
    var IsAudioLoaded: Boolean = false
)
