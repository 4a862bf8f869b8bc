/*
 * Immutable, non-Parcelable counterpart of NoteAndFav with the same three fields.
 */
package com.zenreren.znbkk.base.networkRequest.entity

data class NoteAndFavInfor(
    val IsFavourite: Boolean,
    val NoteID: String,
    val QuesID: String
)
