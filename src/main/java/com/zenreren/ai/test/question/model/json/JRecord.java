package com.zenreren.ai.test.question.model.json;

/**
 * A recorded answer: its audio address and the paragraph it answers.
 */
public class JRecord {
    private String RecordAnswer;
    private int ParagraphIndex;

    public String getRecordAnswer() {
        return RecordAnswer;
    }

    public int getParagraphIndex() {
        return ParagraphIndex;
    }
}
