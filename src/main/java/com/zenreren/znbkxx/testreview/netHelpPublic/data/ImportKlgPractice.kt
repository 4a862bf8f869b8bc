/*
 * Holds the code, name and unique code of one entry, read from capitalized JSON keys through
 * SerializedName.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName

data class ImportKlgPractice(
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String,
    @SerializedName("UniqueCode") val uniqueCode: String
)
