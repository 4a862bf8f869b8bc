/*
 * Holds a student's answer with audio and image paths, mapped from capitalized JSON keys by Gson.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import com.google.gson.annotations.SerializedName

data class ItemS(
    @SerializedName("AudioPath") val audioPath: String,
    @SerializedName("ImagePath") val imagePath: String,
    @SerializedName("StuAnswer") val stuAnswer: String,
)
