/*
 * A plain class rather than a data class, so it has no generated equals, copy or toString.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

class CommentMiddleKf(
    val Comment: String,
    val DetailComment: DetailComment,
    val EvalScore: Double,
    val FullScore: Double
)
