package com.zenreren.znbkk.base.cognitiveNet.retrofit.bean

//班级对应的HTestID信息：可选的HTestID列表和当前的HTestID
data class CourseHTestIDBean(
    val hTestIDList: List<String>,
    val currHTestID: String
)
