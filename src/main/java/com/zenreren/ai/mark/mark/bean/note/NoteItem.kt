package com.zenreren.ai.mark.mark.bean.note

/**
 * One row of the notes list: the marked part of the answer (startIndex to endIndex, its text
 * content) and the note the marker writes on it (notation).
 */
data class NoteItem(
    var startIndex: Int = 0,
    var endIndex: Int = 0,
    var content: String = "",
    var notation: String = ""
) {
    constructor(jsNote: JsNote) : this(jsNote.startIndex, jsNote.endIndex, jsNote.content ?: "")
}
