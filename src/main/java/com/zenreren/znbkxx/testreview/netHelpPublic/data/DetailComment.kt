/*
 * Groups the ScoreCat and Sentence lists that CommentMiddleKf carries as its DetailComment.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

data class DetailComment(
    val ScoreCats: List<ScoreCat>,
    val Sentences: List<Sentence>
)
