/*
 * Parcelable question record; @Parcelize generates parceling, and only IsFavourite and NoteID can
 * change.
 */
package com.zenreren.znbkk.base.networkRequest.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoteAndFav (
    var IsFavourite: Boolean,
    var NoteID: String,
    val QuesID: String
): Parcelable
