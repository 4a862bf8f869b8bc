package com.zenreren.ai.test.subject.bean;

import com.zenreren.ai.mark.mark.bean.note.CommentItem;
import com.zenreren.answer.model.bean.CompositionComment;

import java.util.ArrayList;

/**
 * The marker's composition comment and notes on one scoring point, with the answer text that the
 * notes were written against.
 */
public class CommentWrapper {
    private CompositionComment compositionComment;
    private ArrayList<CommentItem> notes;
    private String noteString;

    public CompositionComment getCompositionComment() {
        return compositionComment;
    }

    public void setCompositionComment(CompositionComment compositionComment) {
        this.compositionComment = compositionComment;
    }

    public ArrayList<CommentItem> getNotes() {
        return notes;
    }

    public void setNotes(ArrayList<CommentItem> notes) {
        this.notes = notes;
    }

    public String getNoteString() {
        return noteString;
    }

    public void setNoteString(String noteString) {
        this.noteString = noteString;
    }
}
