/*
 * Gson models for one question of the question-analysis response, matched to JSON keys by
 * @SerializedName. CommentQues holds the text, audio, knowledge-point lists, model answers and
 * child list; each CommentChild holds options and items, and each CommentItem holds its asks,
 * giving a four-level tree. Gson builds these classes without running their Kotlin constructors,
 * so a key missing from the JSON leaves its property null even where the type is non-null.
 */
package com.example.teacomment.netHelper.data

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 讲评试题：试题分析接口中一道题的内容、知识点、参考答案与小题
 */
data class CommentQues(
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("EvalType") val evalType: Int,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreType") val genreType: String,
    @SerializedName("GenreName") val genreName: String,
    @SerializedName("LevelType") val levelType: String,
    @SerializedName("AvgLossRate") val avgLossRate: BigDecimal,
    @SerializedName("TotalScore") val totalScore: String,
    @SerializedName("QuesBody") val quesBody: String,
    @SerializedName("QuesBrief") val quesBrief: String,
    @SerializedName("AudioArticle") val audioArticle: String,
    @SerializedName("IsIndentQuesArticle") val isIndentQuesArticle: Boolean,
    @SerializedName("IsIndentQuesbody") val isIndentQuesbody: Boolean,
    @SerializedName("QuesAudio") val quesAudio: CommentQuesAudio,
    @SerializedName("ImportKlgList") val importKlgList: List<CommentKlg>,
    @SerializedName("MainKlgList") val mainKlgList: List<CommentKlg>,
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<CommentAnswerArea>,
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<CommentAnswerInfo>,
    @SerializedName("ModelTextInfoList") val modelTextInfoList: List<CommentTextInfo>,
    @SerializedName("ChildList") val childList: List<CommentChild>
)

/**
 * path is the only property declared nullable in these models, so readers must handle null;
 * duration is read as a JSON integer.
 */
data class CommentQuesAudio(
    @SerializedName("Path") val path: String?,
    @SerializedName("Duration") val duration: Int
)

data class CommentKlg(
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String,
    @SerializedName("UniqueCode") val uniqueCode: String
)

data class CommentAnswerArea(
    @SerializedName("AnswerArea") val answerArea: String,
    @SerializedName("Index") val index: Int
)

data class CommentAnswerInfo(
    @SerializedName("Answer") val answer: String,
    @SerializedName("Index") val index: Int
)

/**
 * Twelve fields per text entry, holding both a stuAnswer and an answer string along with integer X
 * and Y values.
 */
data class CommentTextInfo(
    @SerializedName("Text") val text: String,
    @SerializedName("Index") val index: Int,
    @SerializedName("IsUnderLine") val isUnderLine: Boolean,
    @SerializedName("State") val state: Int,
    @SerializedName("Color") val color: Int,
    @SerializedName("StuAnswer") val stuAnswer: String,
    @SerializedName("Answer") val answer: String,
    @SerializedName("DigitalAnswer") val digitalAnswer: String,
    @SerializedName("Type") val type: Int,
    @SerializedName("StuType") val stuType: Int,
    @SerializedName("X") val x: Int,
    @SerializedName("Y") val y: Int
)

/**
 * Second level of the tree: a child of a CommentQues with its own options and items, and indent
 * flags for its ask and answer.
 */
data class CommentChild(
    @SerializedName("ChildAsk") val childAsk: String,
    @SerializedName("ChildAnswer") val childAnswer: String,
    @SerializedName("ChildAnalysis") val childAnalysis: String,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("SortIndexType") val sortIndexType: Int,
    @SerializedName("IsIndentChildAsk") val isIndentChildAsk: Boolean,
    @SerializedName("IsIndentChildAnswer") val isIndentChildAnswer: Boolean,
    @SerializedName("ChildOptionList") val childOptionList: List<CommentChildOption>,
    @SerializedName("ItemList") val itemList: List<CommentItem>
)

/**
 * optionIndex is a String, unlike the Int Index fields of the answer and text models.
 */
data class CommentChildOption(
    @SerializedName("Option") val option: String,
    @SerializedName("OptionIndex") val optionIndex: String
)

/**
 * Third level: sortIndex and itemSortIndex are both Strings, and each item holds its asks in
 * itemAskList.
 */
data class CommentItem(
    @SerializedName("SortIndex") val sortIndex: String,
    @SerializedName("ItemSortIndex") val itemSortIndex: String,
    @SerializedName("ItemAnswer") val itemAnswer: String,
    @SerializedName("ItemAnalysis") val itemAnalysis: String,
    @SerializedName("ItemAskList") val itemAskList: List<CommentItemAsk>
)

/**
 * Leaf level of the tree; all three fields are non-null Strings.
 */
data class CommentItemAsk(
    @SerializedName("Ask") val ask: String,
    @SerializedName("AskTip") val askTip: String,
    @SerializedName("Answer") val answer: String
)
