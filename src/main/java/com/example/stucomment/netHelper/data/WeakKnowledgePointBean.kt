/*
 * Holds two KlgWeakItem lists, read from the ImportKlgList and MainKlgList JSON keys, plus a
 * QuesID string.
 */
package com.example.stucomment.netHelper.data

import com.zenreren.znbkk.base.networkRequest.entity.KlgWeakItem
import com.google.gson.annotations.SerializedName

data class WeakKnowledgePointBean(
    @SerializedName("ImportKlgList") val importKlgList: List<KlgWeakItem>,
    @SerializedName("MainKlgList") val mainKlgList: List<KlgWeakItem>,
    val QuesID: String
)
