package com.zenreren.znbkk.base.networkRequest.entity

/**
 * The score analysis of one paper: counts, score summary, each student's score and each question
 * type's score rate.
 */
data class PaperAnalysisInfo(
    val paperID: String,
    val paperName: String,
    val setName: String,
    val submitCount: Int,
    val noSubmitCount: Int,
    val completeEvalCount: Int,
    val avgScore: String,
    val topScore: String,
    val bestRate: String,
    val passRate: String,
    val stuScoreList: MutableList<StuScore>,
    val typeScoreRateList: MutableList<TypeScoreRate>
)
