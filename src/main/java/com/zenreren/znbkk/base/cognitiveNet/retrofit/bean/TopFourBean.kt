package com.zenreren.znbkk.base.cognitiveNet.retrofit.bean

//班级TOP4 与 重点关注4人
data class TopFourBean(
    val excellentStudents: List<TopFourStudent>,
    val focusStudents: List<TopFourStudent>
)

data class TopFourStudent(
    val rank: String,//排名
    val studentName: String,//姓名
    val personIndex: String,//认知得分
    val personScore: String//测试得分
)
