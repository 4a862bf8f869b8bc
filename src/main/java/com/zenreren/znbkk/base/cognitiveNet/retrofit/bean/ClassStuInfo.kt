/*
 * Holds one student's ID, name and photo path, with lower-camel Java getter names.
 */
package com.zenreren.znbkk.base.cognitiveNet.retrofit.bean

data class ClassStuInfo(
    val StuID: String,
    val StuName: String,
    val StuPhotoPath: String
) {
    @get:JvmName("stuID") val stuID: String get() = StuID
    @get:JvmName("stuName") val stuName: String get() = StuName
}
