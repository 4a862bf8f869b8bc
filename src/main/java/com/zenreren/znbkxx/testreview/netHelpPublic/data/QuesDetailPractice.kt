package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName
import com.zenreren.answer.model.bean.TextInfo

/**
 * The content of one question of a class paper: body, audio, knowledge points, model answers and
 * its children.
 */
data class QuesDetailPractice(
    @SerializedName("QuesID") val quesID: String,
    @SerializedName("GenreType") val genreType: String?,
    @SerializedName("QuesBody") val quesBody: String?,
    @SerializedName("QuesBrief") val quesBrief: String?,
    @SerializedName("AudioArticle") val audioArticle: String?,
    @SerializedName("SpecialFeatureCodes") val specialFeatureCodes: String?,
    @SerializedName("IsIndentArticle") val isIndentArticle: Boolean,
    @SerializedName("IsIndentQuesbody") val isIndentQuesbody: Boolean,
    @SerializedName("AudioList") val audioList: List<PaperAudio>,
    @SerializedName("ImportKlgList") val importKlgList: List<ImportKlgPractice>,
    @SerializedName("MainKlgList") val mainKlgList: List<MainKlgPractice>,
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<ModelAnswerAreaPractice>,
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<ModelAnswerInfoPractice>,
    @SerializedName("ModelTextInfoList") val modelTextInfoList: List<TextInfo>,
    @SerializedName("ChildList") val childList: List<ChildPractice>
)
