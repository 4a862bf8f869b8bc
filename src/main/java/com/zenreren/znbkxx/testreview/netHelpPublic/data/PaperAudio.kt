/*
 * Gson reads an audio path, its duration and a numeric type code from JSON.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName

data class PaperAudio(@SerializedName("Path") val path: String, @SerializedName("Duration") val duration: Int, @SerializedName("Type") val type: Int)
