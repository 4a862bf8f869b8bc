package com.zenreren.ai.test.question.model.json;

/**
 * A handwritten (photo) answer: its address and the paragraph it answers.
 */
public class JImage {
    private String ImageAnswer;
    private int ParagraphIndex;

    public String getImageAnswer() {
        return ImageAnswer;
    }

    public int getParagraphIndex() {
        return ParagraphIndex;
    }
}
