package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

/**
 * One favourite record with its question.
 */
data class SingleFavouriteDetail(
    @SerializedName("QuesDetail") val quesDetail: QuesDetailFav
)
