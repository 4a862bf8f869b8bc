/*
 * Holds one comment entry mapped from capitalized JSON keys; isChecked is its only mutable field
 * and defaults to false when a constructor call omits it.
 */
package com.example.stucomment.netHelper.data

import com.google.gson.annotations.SerializedName

data class CommentItemBean(
    @SerializedName("IsChecked") var isChecked : Boolean = false,
    @SerializedName("ImagePath") val imagePath: String,
    val QuesID: String,
    @SerializedName("SolutionContent") val solutionContent: String,
    val State: Int,
    @SerializedName("TID") val tid: String,
    @SerializedName("TeacherName") val teacherName: String
)
