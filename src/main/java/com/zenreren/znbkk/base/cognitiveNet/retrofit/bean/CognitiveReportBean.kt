package com.zenreren.znbkk.base.cognitiveNet.retrofit.bean

import com.google.gson.annotations.SerializedName

//训练报告 数据 bean
data class CognitiveReportBean(
	val ClassName: String,
    val CourseClassName: String,
    val FullIndex: Double,//班级总体认知指数
    val FullScore: Int,//班级总体得分
    val HTestName: String,
    val SchoolName: String,
    val StuCount: Int,//参与学生数量
    @SerializedName("StuReportDetailInfoList") val stuReportDetailInfoList: List<StuReportDetailInfo>,
    val VocalFullIndex: Double//班级总体词汇量
)
