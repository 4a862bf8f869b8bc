package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName
import com.zenreren.answer.model.bean.ImportKlg
import com.zenreren.answer.model.bean.MainKlg
import com.zenreren.answer.model.bean.ModelAnswerArea
import com.zenreren.answer.model.bean.ModelAnswerInfo
import com.zenreren.answer.model.bean.QuesAudio
import com.zenreren.answer.model.bean.TextInfo

/**
 * The content of one question of a practice paper: body, audio, knowledge points, model answers
 * and its children.
 */
data class QuesDetailPractice(
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("Duration") var duration: Int,
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreType") val genreType: String,
    @SerializedName("QuesBody") val quesBody: String?,
    @SerializedName("QuesBrief") val quesBrief: String?,
    @SerializedName("AudioArticle") val audioArticle: String?,
    @SerializedName("SpecialFeatureCodes") val specialFeatureCodes: String?,
    @SerializedName("IsIndentArticle") val isIndentArticle: Boolean,
    @SerializedName("IsIndentQuesbody") val isIndentQuesbody: Boolean,
    @SerializedName("AudioList") val audioList: List<QuesAudio>,
    @SerializedName("ImportKlgList") val importKlgList: List<ImportKlg>,
    @SerializedName("MainKlgList") val mainKlgList: List<MainKlg>,
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<ModelAnswerArea>,
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<ModelAnswerInfo>,
    @SerializedName("ModelTextInfoList") val modelTextInfoList: List<TextInfo>,
    @SerializedName("ChildList") val childList: List<ChildPractice>
)
