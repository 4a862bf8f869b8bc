/*
 * Locates a question point by type, question, child and item index and carries its question id and
 * the student's answer, so the receiver can show the point's notes alongside what was answered.
 * Fields pass through plain getters and setters with no checks.
 */
package com.zenreren.answer.model.eventBean;

/**
 * Posted when the notes (comments) of a question point are asked for.
 */
public class CommentsNoteEventBean {
    private int typeIndex;
    private int quesIndex;
    private int childIndex;
    private int itemIndex;
    private String quesID;
    /**
     * The student's answer text at this point, or null when the sender leaves it unset.
     */
    private String stuAnswer;

    public int getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(int value) {
        this.typeIndex = value;
    }

    public int getQuesIndex() {
        return quesIndex;
    }

    public void setQuesIndex(int value) {
        this.quesIndex = value;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int value) {
        this.childIndex = value;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int value) {
        this.itemIndex = value;
    }

    public String getQuesID() {
        return quesID;
    }

    public void setQuesID(String value) {
        this.quesID = value;
    }

    public String getStuAnswer() {
        return stuAnswer;
    }

    public void setStuAnswer(String value) {
        this.stuAnswer = value;
    }

}
