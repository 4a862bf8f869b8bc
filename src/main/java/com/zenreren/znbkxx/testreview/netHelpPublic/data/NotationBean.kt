/*
 * Gson reads EndIndex, Notation and StartIndex; index uses its own name and defaults to the string
 * "0".
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName

data class NotationBean(
    @SerializedName("EndIndex") var endIndex: Int = 0,
    @SerializedName("Notation") var notation: String = "",
    @SerializedName("StartIndex") var startIndex: Int = 0,
    var index: String = "0"


)
