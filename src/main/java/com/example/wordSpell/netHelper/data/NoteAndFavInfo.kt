package com.example.wordSpell.netHelper.data

/**
 * QuesID identifies the question that the note and favourite flag refer to.
 */
data class NoteAndFavInfo(
    val IsFavourite: Boolean,
    val NoteID: String,
    val QuesID: String
)
