/*
 * One entry from getNoteAndFavInfo: a question ID with its note ID and favourite flag.
 */
package com.example.wordSpell.netHelper.data

import com.google.gson.annotations.SerializedName

data class NoteAndFavInfo(
    @SerializedName("IsFavourite") val isFavourite: Boolean,
    @SerializedName("NoteID") val noteID: String,
    @SerializedName("QuesID") val quesID: String
)
