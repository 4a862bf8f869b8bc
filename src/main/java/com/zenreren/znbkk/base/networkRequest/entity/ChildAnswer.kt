package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * The student's saved answers to the items of one child question.
 */
data class ChildAnswer(
    @SerializedName("ItemList") val itemList: List<ItemPractice>
)
