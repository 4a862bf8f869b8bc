package com.zenreren.answer.model.bean

import com.google.gson.annotations.SerializedName

/**
 * The marking of a composition: the overall remark, the score against the full score, the score
 * rate of each category and the remarks on each sentence.
 */
data class CompositionComment(
    @SerializedName("Comment") var comment: String? = null,
    @SerializedName("EvalScore") var evalScore: Double = 0.0,
    @SerializedName("FullScore") var fullScore: Double = 0.0,
    @SerializedName("DetailComment") var detailComment: DetailComment = DetailComment()
) {
    data class DetailComment(
        @SerializedName("ScoreCats") var scoreCats: MutableList<ScoreCat> = mutableListOf(),
        @SerializedName("Sentences") var sentences: MutableList<Sentence> = mutableListOf(),
        @SerializedName("ScoreCatList") var scoreCatList: MutableList<ScoreCat>? = null,
        @SerializedName("SentList") var sentList: MutableList<Sentence>? = null
    )

    data class ScoreCat(
        @SerializedName("Name") var name: String = "",
        @SerializedName("ScoreRate") var scoreRate: Double = 0.0
    )
}
