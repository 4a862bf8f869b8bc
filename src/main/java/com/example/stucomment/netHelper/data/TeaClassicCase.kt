/*
 * Teacher classic case holding its text, an image string and a StuID.
 */
package com.example.stucomment.netHelper.data

import com.google.gson.annotations.SerializedName

data class TeaClassicCase(
    @SerializedName("ClassicCase") val classicCase: String,
    @SerializedName("Image") val image: String,
    val StuID: String
)
