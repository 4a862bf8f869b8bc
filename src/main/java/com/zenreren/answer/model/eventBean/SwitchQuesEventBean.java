/*
 * Describes where the answering views moved to: the kind of switch, whether the lead page is
 * showing, and the type, question, child and item indices with the question id. Every field is a
 * plain value behind a getter and setter, so receivers test switchType and isLeaderPage as raw
 * ints.
 */
package com.zenreren.answer.model.eventBean;

/**
 * Posted when the answering views switch question (switchType 0) or page; isLeaderPage 1 means the type's lead page is showing.
 */
public class SwitchQuesEventBean {
    private int switchType;
    /**
     * Held as an int rather than a boolean, so getIsLeaderPage returns the number itself; it is 0
     * until set.
     */
    private int isLeaderPage;
    private int typeIndex;
    private int quesIndex;
    private int childIndex;
    /**
     * The item index is the finest level of the position, below type, question and child.
     */
    private int itemIndex;
    private String quesID;

    public int getSwitchType() {
        return switchType;
    }

    public void setSwitchType(int value) {
        this.switchType = value;
    }

    public int getIsLeaderPage() {
        return isLeaderPage;
    }

    public void setIsLeaderPage(int value) {
        this.isLeaderPage = value;
    }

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

}
