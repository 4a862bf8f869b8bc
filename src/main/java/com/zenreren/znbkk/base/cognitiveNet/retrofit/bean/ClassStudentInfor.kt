/*
 * Holds one course class with its school, teacher, test ID and student list; three lower-camel
 * properties simply return the capitalized fields, and JvmName sets their Java getter names.
 */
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
) {
    @get:JvmName("classStuInfo") val classStuInfo: List<ClassStuInfo> get() = ClassStuInfo
    @get:JvmName("globalGrade") val globalGrade: String get() = GlobalGrade
    @get:JvmName("hTestID") val hTestID: String get() = HTestID
}
