/*
 * Holds an option's label and text with a selection state and the question and child it belongs
 * to, so a flat list of these can be tied back to its place in the paper.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * One option as the option views show it, with its selection state.
 */
public class EvOptionBean implements Serializable {
    private String OptionIndex;
    private String Option;
    /**
     * selectState and both indices start at 0, so an unset bean points at the first question and
     * child, while quesID stays null.
     */
    private int selectState;
    private int childIndex;
    private int quesIndex;
    private String quesID;

    public String getOptionIndex() {
        return OptionIndex;
    }

    public void setOptionIndex(String value) {
        this.OptionIndex = value;
    }

    public String getOption() {
        return Option;
    }

    public void setOption(String value) {
        this.Option = value;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setSelectState(int value) {
        this.selectState = value;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int value) {
        this.childIndex = value;
    }

    public int getQuesIndex() {
        return quesIndex;
    }

    public void setQuesIndex(int value) {
        this.quesIndex = value;
    }

    public String getQuesID() {
        return quesID;
    }

    public void setQuesID(String value) {
        this.quesID = value;
    }
}
