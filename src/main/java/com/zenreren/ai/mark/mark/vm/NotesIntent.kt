package com.zenreren.ai.mark.mark.vm

import com.zenreren.ai.mark.mark.bean.note.CommentItem

/** What the notes screen asks of NotesViewModel. */
sealed class NotesIntent

/**
 * Fetches the notes of one scoring point from the marking server and lays them on the answer.
 * @param params task id, student id, paper id and point index, in this order
 */
class GetNotesIntent(val params: Array<String>, val answerString: String, val canEdit: Boolean) : NotesIntent()

/** Lays notes that the caller already has on the answer, without asking the server. */
class ParseNotesIntent(val answerString: String, val canEdit: Boolean,
                       val commentItems: ArrayList<CommentItem>) : NotesIntent()

/** Saves the notes (the request body NoteUtil.create made) to the marking server. */
class SaveNotesIntent(val comment: String) : NotesIntent()
