package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * One item of a favourite question.
 */
data class ItemFav(
    @SerializedName("SortIndex") val sortIndex: String?,
    @SerializedName("ItemSortIndex") val itemSortIndex: String?,
    @SerializedName("ItemAnswer") val itemAnswer: String?,
    @SerializedName("ItemAnalysis") val itemAnalysis: String?,
    @SerializedName("ItemAskList") val itemAskList: List<ItemAskXW>
)
