package com.zenreren.ai.mark.mark.vm

import com.zenreren.ai.mark.mark.bean.note.NoteItem

/** What NotesViewModel answers the notes screen; errorMsg is null when the work succeeded. */
sealed class NotesRespond

/** The page of the answer with its notes marked, and the notes' rows. */
class GetNotesRespond(val html: String, val noteItems: ArrayList<NoteItem>?, val errorMsg: String?) : NotesRespond()

class SaveNotesRespond(val errorMsg: String?) : NotesRespond()
