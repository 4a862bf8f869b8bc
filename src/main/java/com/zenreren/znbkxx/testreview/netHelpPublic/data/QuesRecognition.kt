/*
 * Carries one question's data along with its SortIndexRecognition list.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic.data

/**
 * IsGetInfor and NoteID have no default, so callers must pass them, even as null.
 */
data class QuesRecognition(
    var IsGetInfor: Boolean?,
    var IsFavourite: Boolean?=false,
    var NoteID: String?,
    val QuesIndexText: String,
    val Index: Int,
    val QuesID: String,
    val SortIndexList: List<SortIndexRecognition>,
    var AudioSubLeader: String = ""
)
