package com.example.httprequest.retrofit.bean

//班级报告头部数据 bean：变化值以带符号的字符串给出（"-3.5" 为下降）
data class TeacherHeaderInforBean(
    val changeIndex: String,//认知指数变化
    val changePaperCount: String,//答卷人数变化
    val changeScore: String,//平均分变化
    val classAvgIndex: Double,//班级平均认知指数
    val classAvgScore: String,//班级平均分
    val classTotalPaperCount: Int,//答卷总人数
    val courseClassName: String,
    val fullScore: String//满分
)
