package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName
import com.zenreren.answer.model.bean.ImportKlg
import com.zenreren.answer.model.bean.MainKlg
import com.zenreren.answer.model.bean.ModelAnswerArea
import com.zenreren.answer.model.bean.ModelAnswerInfo
import com.zenreren.answer.model.bean.QuesAudio
import com.zenreren.answer.model.bean.TextInfo

/**
 * The question of a favourite record.
 */
data class QuesDetailFav(
    @SerializedName("QuesID") val quesID: String?,
    @SerializedName("TypeNo") val typeNo: String?,
    @SerializedName("TypeName") val typeName: String?,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String?,
    @SerializedName("GenreType") val genreType: String?,
    @SerializedName("EvalType") val evalType: Int,
    @SerializedName("QuesBody") val quesBody: String?,
    @SerializedName("QuesBrief") val quesBrief: String?,
    @SerializedName("AudioArticle") val audioArticle: String?,
    @SerializedName("AudioList") val audioList: List<QuesAudio>,
    @SerializedName("ImportKlgList") val importKlgList: List<ImportKlg>,
    @SerializedName("MainKlgList") val mainKlgList: List<MainKlg>,
    @SerializedName("ModelAnswerAreaList") val modelAnswerAreaList: List<ModelAnswerArea>,
    @SerializedName("ModelAnswerInfoList") val modelAnswerInfoList: List<ModelAnswerInfo>,
    @SerializedName("ModelTextInfoList") val modelTextInfoList: List<TextInfo>,
    @SerializedName("ChildList") val childList: MutableList<ChildFav>
)
