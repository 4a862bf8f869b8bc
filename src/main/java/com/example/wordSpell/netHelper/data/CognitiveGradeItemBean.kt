/*
 * Holds one row returned by getCognitiveGradeKF, with the last and current grade names, increments
 * given as strings, and a ReturnFlag. PaperID has no SerializedName, so its property name is used
 * as the JSON key.
 */
package com.example.wordSpell.netHelper.data

import com.google.gson.annotations.SerializedName

data class CognitiveGradeItemBean(
    @SerializedName("CurrCognitiveGradeName") val currCognitiveGradeName: String,
    @SerializedName("IncrCognitiveIndex") val incrCognitiveIndex: String,
    @SerializedName("IncrEstimateScore") val incrEstimateScore: String,
    @SerializedName("LastCognitiveGradeName") val lastCognitiveGradeName: String,
    val PaperID: String,
    @SerializedName("ReturnFlag") val returnFlag: Boolean
)
