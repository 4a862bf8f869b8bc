package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName
import com.zenreren.answer.model.bean.Ques

/**
 * One question type of a class paper: question details, the student's answers and the question
 * list with its score points, each read at the same question index.
 */
data class Type(
    @SerializedName("TypeNo") val typeNo: String,
    @SerializedName("TypeName") val typeName: String?,
    @SerializedName("TypeIndex") val typeIndex: Int,
    @SerializedName("TypeLeader") val typeLeader: String?,
    @SerializedName("ExampleMsg") val exampleMsg: String?,
    @SerializedName("GenreID") val genreID: Int,
    @SerializedName("GenreName") val genreName: String?,
    @SerializedName("EvalType") val evalType: Int,
    @SerializedName("LevelType") val levelType: Int,
    @SerializedName("QuesList") val quesList: List<Ques>,
    @SerializedName("QuesDetailList") val quesDetailList: List<QuesDetailPractice>,
    @SerializedName("QuesAnswerList") val quesAnswerList: List<QuesAnswer>
)
