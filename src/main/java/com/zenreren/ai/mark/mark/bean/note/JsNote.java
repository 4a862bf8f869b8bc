package com.zenreren.ai.mark.mark.bean.note;

/**
 * A note the notes page has just marked in the answer (its note() script): the characters
 * StartIndex to EndIndex of the answer's text and that text (Content).
 */
public class JsNote {

    private int StartIndex;
    private int EndIndex;
    private String Content;

    public int getStartIndex() {
        return StartIndex;
    }

    public int getEndIndex() {
        return EndIndex;
    }

    public String getContent() {
        return Content;
    }
}
