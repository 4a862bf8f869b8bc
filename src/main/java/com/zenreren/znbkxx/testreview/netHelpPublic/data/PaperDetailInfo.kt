/*
 * Holds a paper's details as Gson reads them from JSON, including its type list and total audio.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName

/**
 * Only duration and State are var, so they can change after parsing; TotalAudio is the one
 * nullable field.
 */
data class PaperDetailInfo(
    @SerializedName("CurrentIndex") val currentIndex: Int,
    @SerializedName("Duration") var duration: Int,
    val FullScore: String,
    val RemainTime: String,
    val PaperID: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("SetName") val setName: String,
    var State: Int,
    @SerializedName("TypeList") val typeList: List<Type>,
    val TotalAudio: TotalAudio?
)
