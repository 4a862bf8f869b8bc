package com.example.httprequest.retrofit.bean

//语法专题及其知识点
data class SubsetGrammer(
    val u_TopicName: String,
    val u_TopicScoreRate: Float,//得分率，0..1
    val u_TopicMasteredLevel: String,
    val grammerZsdList: List<GrammerZsd>
)
