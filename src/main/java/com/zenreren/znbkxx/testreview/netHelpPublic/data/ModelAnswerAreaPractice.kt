/*
 * Gson fills this from the JSON keys AnswerArea and Index as two read-only values.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName

data class ModelAnswerAreaPractice(@SerializedName("AnswerArea") val answerArea: String, @SerializedName("Index") val index: Int)
