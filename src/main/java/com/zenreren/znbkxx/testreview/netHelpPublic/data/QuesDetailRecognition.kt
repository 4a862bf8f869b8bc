/*
 * Immutable record for one question that holds no logic of its own. It combines scalar fields with
 * a single QuesAudioRecognition and with lists of AudioRecognition, ChildRecognition,
 * ImportKlgRecognition, MainKlgRecognition and the model-answer entity types. Because it is a data
 * class, equality, hashing, copy and toString are generated from every constructor property.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.zenreren.znbkk.base.networkRequest.entity.ModelAnswerAreaPractice
import com.zenreren.znbkk.base.networkRequest.entity.ModelAnswerInfoPractice
import com.zenreren.znbkk.base.networkRequest.entity.aboutGct.TextInfo

/**
 * Every property is declared non-null, so Kotlin callers need no null checks. Equality compares
 * each nested list element by element, so its cost grows with the list sizes.
 */
data class QuesDetailRecognition(
    val AudioArticle: String,
    val AudioSubLeader: String,
    val AudioList: List<AudioRecognition>,
    val AudioSpeed: Double,
    val ChildList: List<ChildRecognition>,
    val DVAL: String,
    val EXVAL: String,
    val EvalType: Int,
    val GenreID: String,
    val GenreName: String,
    val GenreType: String,
    val HVAL: String,
    val ImportKlgList: List<ImportKlgRecognition>,
    val IsIndentArticle: Boolean,
    val IsIndentQuesbody: Boolean,
    val LevelType: Int,
    val MainKlgList: List<MainKlgRecognition>,
    val ModelAnswerAreaList: List<ModelAnswerAreaPractice>,
    val ModelAnswerInfoList: List<ModelAnswerInfoPractice>,
    val ModelTextInfoList: List<TextInfo>,
    val QuesAudio: QuesAudioRecognition,
    val QuesBody: String,
    val QuesBrief: String,
    val QuesChildNum: Int,
    val QuesID: String,
    val QuesLeaderContent: String,
    val SortNum: Int,
    val SpecialFeatureCodes: String,
    val Theme: String,
    val TotalItemCount: Int,
    val TypeName: String,
    val TypeNo: String
)
