package com.example.httprequest.retrofit.bean

//语法知识点
data class GrammerZsd(
    val klgUniqueID: String,
    val zsdString: String,
    val testRate: Float,//考频
    val classScore: Float,//班级得分
    val scoreRate: Float,//得分率，0..1
    val classMasteredLevel: String
)
