package com.zenreren.znbkk.base.cognitiveNet.retrofit.bean

//训练报告中一名学生的一行：姓名、现认知指数、预估成绩、班级排名
data class StuReportDetailInfo(
    val stuName: String,
    val currentIndex: Double,//现认知指数
    val predictedScore: String,//预估成绩
    val classRank: String//班级排名
)
