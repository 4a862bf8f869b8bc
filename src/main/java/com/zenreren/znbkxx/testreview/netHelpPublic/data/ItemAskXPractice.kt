/*
 * Holds StuAnswer as ItemAskPractice does, plus read-only ask, answer and tip text. StuAnswer is
 * mutable and matched by its own name; the other three are mapped from capitalized keys.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName

data class ItemAskXPractice(
    var StuAnswer: String,
    @SerializedName("AskTip") val askTip: String,
    @SerializedName("Answer") val answer: String,
    @SerializedName("Ask") val ask: String
)
