/*
 * Gson reads the JSON keys Answer and Index into an answer string and its index.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName

data class ModelAnswerInfoPractice(@SerializedName("Answer") val answer: String, @SerializedName("Index") val index: Int)
