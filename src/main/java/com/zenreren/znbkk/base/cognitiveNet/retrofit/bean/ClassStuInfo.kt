package com.zenreren.znbkk.base.cognitiveNet.retrofit.bean

/**
 * One student entry in the ClassStudentInfor.ClassStuInfo list.
 */
data class ClassStuInfo(
    val StuID: String,
    val StuName: String,
    val StuPhotoPath: String
)
