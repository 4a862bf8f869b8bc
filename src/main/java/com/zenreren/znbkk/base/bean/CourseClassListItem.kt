package com.zenreren.znbkk.base.bean

/**
 * One class the teacher teaches, with its course.
 */
data class CourseClassListItem(
    val courseClassID: String,
    val courseClassName: String,
    val courseID: String,
    val courseName: String
)
