/*
 * The name and unique code of a knowledge point linked to a question.
 */
package com.example.wordSpell.netHelper.data

import com.google.gson.annotations.SerializedName

data class KlgSpell(
    @SerializedName("Name") val name: String,
    @SerializedName("UniqueCode") val uniqueCode: String
)
