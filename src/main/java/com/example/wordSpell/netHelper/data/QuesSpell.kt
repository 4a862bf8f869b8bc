package com.example.wordSpell.netHelper.data

import com.google.gson.annotations.SerializedName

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
    @SerializedName("QuesID") var quesID: String,
    @SerializedName("QuesAnswer") var quesAnswer: String,
    @SerializedName("QuesContent") var quesContent: String,
    @SerializedName("ResPath") var resPath: String,
    @SerializedName("Klgs") var klgs: List<KlgSpell>,
    @SerializedName("IsFavourite") var isFavourite: Boolean = false,
    @SerializedName("NoteID") var noteID: String = "",
    @SerializedName("Duration") var duration: Int = 0,
    val EvalScore: Double = 0.0,
    @SerializedName("GenreID") val genreID: Int = 0,
    val QuesIndex: Int = 0,
    @SerializedName("ScoreRate") val scoreRate: Double = 0.0,
    @SerializedName("State") val state: Int = 0,
    @SerializedName("StuAnswer") var stuAnswer: String = "",
    val TotalScore: Double = 0.0,
    @SerializedName("TypeNo") val typeNo: String = "",
    @SerializedName("IsAudioLoaded") var isAudioLoaded: Boolean = false
)
