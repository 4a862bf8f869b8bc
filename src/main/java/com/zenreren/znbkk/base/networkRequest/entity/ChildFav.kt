package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName
import com.zenreren.answer.model.bean.ChildOption

/**
 * One child of a favourite question.
 */
data class ChildFav(
    @SerializedName("ChildAsk") val childAsk: String?,
    @SerializedName("ChildAnswer") val childAnswer: String?,
    @SerializedName("ChildAnalysis") val childAnalysis: String?,
    @SerializedName("ChildAnswerType") val childAnswerType: Int,
    @SerializedName("SortIndexType") val sortIndexType: Int,
    @SerializedName("ChildOptionList") val childOptionList: List<ChildOption>,
    @SerializedName("ItemList") val itemList: MutableList<ItemFav>
)
