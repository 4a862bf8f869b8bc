/*
 * Holds one paper's cognitive grade result, with the previous and current grade names and the
 * increases as strings. SerializedName maps the capitalized JSON keys onto camel-case properties.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName

data class CognitiveGradeBeanItem(
    @SerializedName("CurrCognitiveGradeName") val currCognitiveGradeName: String,
    @SerializedName("IncrCognitiveIndex") val incrCognitiveIndex: String,
    @SerializedName("IncrEstimateScore") val incrEstimateScore: String,
    @SerializedName("LastCognitiveGradeName") val lastCognitiveGradeName: String,
    val PaperID: String,
    @SerializedName("ReturnFlag") val returnFlag: Boolean
)
