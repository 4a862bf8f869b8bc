package com.zenreren.ai.mark.mark.bean.note;

/**
 * One note (批注) the marker left on an answer: the characters StartIndex (inclusive) to EndIndex
 * (exclusive) of the answer's text, and the note's text. The answer screens pass the notes on to
 * the notes screen; the server sends and takes them under these names.
 */
public class CommentItem {

    private int StartIndex;
    private int EndIndex;
    private String Notation;

    public CommentItem(int startIndex, int endIndex, String notation) {
        StartIndex = startIndex;
        EndIndex = endIndex;
        Notation = notation;
    }

    public int getStartIndex() {
        return StartIndex;
    }

    public int getEndIndex() {
        return EndIndex;
    }

    public String getNotation() {
        return Notation;
    }
}
