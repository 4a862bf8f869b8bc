package com.zenreren.znbkk.base.bean

/**
 * Where the school's uploads go: the bucket and the folder in it.
 */
data class OBSInfo(
    val BucketName: String,
    val SysOBSRelativePath: String
)
