package com.zenreren.znbkxx.stuanalysis.bean


/**
 * 知识认知诊断概览
 */
data class RzzdOverviewInfo(
    val indexAndScoreInfo: IndexAndScoreInfo,
    val stuSummaryAnalysisInfo: StuSummaryAnalysisInfo,
    val detailInfo: DetailInfo
)

/**
 * 成绩与认知指数
 */
data class IndexAndScoreInfo(
    val personScore: Int,
    val fullScore: Int,
    val scoreChange: Int,
    val personIndex: Int,
    val indexChange: Int,
    val classRank: Int,
    val gradeRank: Int
)

/**
 * 学习数据统计
 */
data class StuSummaryAnalysisInfo(
    val experienceCount: Int,
    val usingDays: Int,
    val paperCount: Int,
    val zsdCount: Int,
    val consolidateQuesCount: Int,
    val trainNewWords: Int
)

/**
 * 诊断细节：词汇、语法、语言、题型、耗时、进程
 */
data class DetailInfo(
    val vocaTotalNum: Int,
    val vocaNum: Int,
    val vocaStar: Float,
    val grammerTotalRate: Double,
    val grammerMasterRate: Double,
    val grammerStar: Float,
    val ZHLanguageConclusion: Int,
    val languageStar: Float,
    val exerciseTraitMasterRate: Double,
    val exerciseTraitStar: Float,
    val studyTime: Double,
    val studySpeedConclusion: Int,
    val studySpeedStar: Float
)
