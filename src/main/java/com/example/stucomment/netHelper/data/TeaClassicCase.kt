package com.example.stucomment.netHelper.data

/**
 * Every field is a non-null String with no default, so each must be supplied.
 */
data class TeaClassicCase(
    val ClassicCase: String,
    val Image: String,
    val StuID: String
)
