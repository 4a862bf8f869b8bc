package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * One blank of a same-type question; the student's answer may be null until answered.
 */
data class ItemAskSame(
    @SerializedName("StuAnswer") var stuAnswer: String?
)
