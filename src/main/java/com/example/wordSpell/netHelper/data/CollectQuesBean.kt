/*
 * A dictation question returned by getQuesTkDictation. AudioDuration has no SerializedName, so it
 * is matched by its exact property name.
 */
package com.example.wordSpell.netHelper.data

import com.google.gson.annotations.SerializedName

data class CollectQuesBean(
    val AudioDuration: String,
    @SerializedName("Klgs") val klgs: List<KlgSpell>,
    @SerializedName("QuesAnswer") val quesAnswer: String,
    @SerializedName("QuesContent") val quesContent: String,
    @SerializedName("QuesId") val quesId: String,
    @SerializedName("ResPath") val resPath: String
)
