package com.zenreren.znbkk.base.bean

/**
 * Where the courseware is kept: the bucket and the folder in it.
 */
data class CoursewareOBS(
    val BucketName: String,
    val SysOBSRelativePath: String
)
