package com.example.stucomment.netHelper.data

/**
 * IsChecked defaults to false but is still part of equals and hashCode.
 */
data class CommentItemBean(
    var IsChecked : Boolean = false,
    val ImagePath: String,
    val QuesID: String,
    val SolutionContent: String,
    val State: Int,
    val TID: String,
    val TeacherName: String
)
