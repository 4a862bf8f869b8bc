/*
 * Holds one answer record as read-only properties; with Gson, only itemList reads a differently
 * named JSON key, ItemList, while the rest match by their own names.
 */
package com.example.stucomment.netHelper.data

import com.zenreren.znbkk.base.networkRequest.entity.ItemS
import com.google.gson.annotations.SerializedName

class Answer(
    val AudioPath: String,
    val ChildAnswer: String,
    val ChildIndex: Int,
    val EvalScore: Int,
    val ImagePath: String,
    @SerializedName("ItemList") val itemList: List<ItemS>,
    val ScoreRate: Int,
    val SortIndexType: Int,
    val State: Int,
    val StuAnswer: String,
    val TotalScore: Int,
    val WrittingAnswerType: Int
)
