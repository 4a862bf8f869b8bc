/*
 * Holds a MainKlg entry's code, name and unique code, parsed from JSON.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the capitalised JSON keys to these lower-case properties.
 */
data class MainKlgPractice(
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String,
    @SerializedName("UniqueCode") val uniqueCode: String
)
