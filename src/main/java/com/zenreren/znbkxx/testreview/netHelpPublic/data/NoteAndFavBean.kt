package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * IsFavourite is part of equality, so toggling it yields an unequal value.
 */
data class NoteAndFavBean(val IsFavourite: Boolean, val NoteID: String, val QuesID: String)
