package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * A practice paper with its question types, as the paper-detail request returns it.
 */
data class PaperPracticeInfor(
    @SerializedName("Duration") var duration: Int,
    @SerializedName("TypeList") val typeList: List<Type>
)
