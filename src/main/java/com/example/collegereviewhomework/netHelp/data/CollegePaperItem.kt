/*
 * Holds one paper from a search result, read by Gson from capitalised JSON keys, and tells a
 * multi-type list adapter which item type to use, based on the paper's state.
 */
package com.example.collegereviewhomework.netHelp.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Scores are kept as strings and SubmitTime as a Long; IsEnd, TID, TempletID and IsStuScanAnswer
 * have no SerializedName, so their JSON keys must match the property names exactly.
 */
data class CollegePaperItem(
    @SerializedName("AnswerCount") val answerCount: Int,
    @SerializedName("AverageScore") val averageScore: String,
    @SerializedName("EndTime") val endTime: String,
    @SerializedName("FullScore") val fullScore: String,
    @SerializedName("HighestScore") val highestScore: String,
    var IsEnd: Boolean,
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
    val TID: String,
    val TempletID: String,
    @SerializedName("CourseClassID") val courseClassID: String,
    val IsStuScanAnswer: Boolean = true
) : MultiItemEntity {
    /**
     * State 2 or 3 gives item type 1, any other state gives 0
     */
    override fun getItemType(): Int {
        return when (state) {
            // For example, state 3 gives type 1, while state 5 falls through to type 0.
            2, 3 -> {
                1
            }
            else -> 0
        }
    }

}
