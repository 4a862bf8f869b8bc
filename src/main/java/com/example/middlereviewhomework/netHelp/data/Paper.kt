/*
 * Describes one paper record as parsed from JSON by Gson, and lets a multi-type list adapter pick
 * a row layout for it from its state.
 */
package com.example.middlereviewhomework.netHelp.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * EndTime and TempletID carry no SerializedName, so Gson matches them by their exact property
 * names.
 */
data class Paper(
    @SerializedName("AnswerCount") val answerCount: Int,
    @SerializedName("AverageScore") val averageScore: String,
    @SerializedName("CountDownTime") val countDownTime: Long,
    @SerializedName("DistanceStartTime") val distanceStartTime: Long,
    val EndTime: String,
    @SerializedName("FullScore") val fullScore: Double,
    @SerializedName("HighestScore") val highestScore: String,
    @SerializedName("ItemCount") val itemCount: Int,
    @SerializedName("Layer") val layer: Int,
    @SerializedName("PaperID") val paperID: String,
    @SerializedName("PaperName") val paperName: String,
    @SerializedName("Score") val score: String,
    @SerializedName("SetID") val setID: String,
    @SerializedName("SetName") val setName: String,
    @SerializedName("StartTime") val startTime: String,
    @SerializedName("State") val state: Int,
    @SerializedName("StuCount") val stuCount: Int,
    @SerializedName("SubmitCount") val submitCount: Int,
    @SerializedName("SubmitTime") val submitTime: Long,
    val TempletID: String
):MultiItemEntity{
    override fun getItemType(): Int {
            // States 2 and 3 map to view type 1; any other state, such as 0 or 5, maps to 0.
            return if (state==2 || state==3)1
            else 0
        }
}
