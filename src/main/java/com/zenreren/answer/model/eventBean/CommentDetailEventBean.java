/*
 * Locates a question point by type, question, child and item index and carries its question id and
 * a comment type, so the receiver can find the point and load its comment. Every field is a plain
 * value read and written through getters and setters that do no checking.
 */
package com.zenreren.answer.model.eventBean;

/**
 * Posted when a composition comment is asked for on a question point.
 */
public class CommentDetailEventBean {
    private int typeIndex;
    private int quesIndex;
    private int childIndex;
    private int itemIndex;
    private int commentType;
    /**
     * The id names the question itself, while the four indices only give its position in the
     * paper.
     */
    private String quesID;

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

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int value) {
        this.commentType = value;
    }

    public String getQuesID() {
        return quesID;
    }

    public void setQuesID(String value) {
        this.quesID = value;
    }

}
