/*
 * Holds a favourite flag and note ID per question; QuesID keeps its own name as key.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

import com.google.gson.annotations.SerializedName

data class NoteAndFavBean(@SerializedName("IsFavourite") val isFavourite: Boolean, @SerializedName("NoteID") val noteID: String, val QuesID: String)
