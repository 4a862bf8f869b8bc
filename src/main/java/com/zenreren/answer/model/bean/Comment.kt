package com.zenreren.answer.model.bean

import com.google.gson.annotations.SerializedName

/**
 * One remark on a sentence of a composition: its message, its category and its kind
 * ("great", "warn", "error", "error_trp").
 */
data class Comment(
    @SerializedName("Msg") var msg: String = "",
    @SerializedName("Cat") var cat: String = "",
    @SerializedName("Type") var type: String = ""
)
