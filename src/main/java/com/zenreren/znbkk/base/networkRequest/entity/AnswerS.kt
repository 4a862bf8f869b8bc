/*
 * Wraps only the ItemList key, which SerializedName maps onto itemList.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class AnswerS(
    @SerializedName("ItemList") val itemList: List<ItemS>
)
