package com.example.httprequest.retrofit.bean

//班级语法报告列表：推荐讲解语法与三段语法专题（firstGrammer 等为各段总数）
data class ClassGrammarListInfor(
    val grammarRecommendList: List<SubsetGrammer>,
    val firstSubsetGrammerList: List<SubsetGrammer>,
    val secondSubsetGrammerList: List<SubsetGrammer>,
    val thirdSubsetGrammerList: List<SubsetGrammer>,
    val firstGrammer: Int,
    val secondGrammer: Int,
    val thirdGrammer: Int
)
