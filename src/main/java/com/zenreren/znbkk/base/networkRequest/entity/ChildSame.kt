package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * One child of a same-type question with its items.
 */
data class ChildSame(
    @SerializedName("SortIndexType") val sortIndexType: Int,
    @SerializedName("ItemList") val itemList: List<ItemSame>
)
