package com.zenreren.answer.model.bean

import com.drake.brv.item.ItemExpand
import com.google.gson.annotations.SerializedName

/**
 * One sentence of a composition with its remarks; the remarks are the sentence's sublist when
 * the list expands it.
 */
data class Sentence(
    @SerializedName("SntOri") var sntOri: String = "",
    @SerializedName("Comment") var comment: MutableList<Comment>? = null,
    @SerializedName("SentList") var sentList: MutableList<Comment>? = null,
    @SerializedName("SentOri") var sentOri: String = ""
) : ItemExpand {
    var index: Int = 0
    override var itemGroupPosition: Int = 0
    override var itemExpand: Boolean = false
    override fun getItemSublist(): List<Any?>? = comment
}
