/*
 * Three string fields whose property names match the JSON keys directly.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

data class Comment(
    val Cat: String,
    val Msg: String,
    val Type: String
)
