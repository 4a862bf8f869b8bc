package com.zenreren.znbkk.base.cognitiveNet.retrofit.bean

//列表数据
data class ClassStudentInfor(
	val ClassStuInfo:  List<ClassStuInfo>,
    val CourseClassID: String,
    val CourseClassName: String,
    val GlobalGrade: String,
    val HTestID: String,
    val SchoolID: String,
    val SchoolName: String,
    val StageNo: String,
    val TeacherName: String,
    val TeacherURL: String
)
