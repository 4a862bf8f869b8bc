/*
 * Holds one answer string and its int Index, defaulting to null and 0. The Index is set by callers
 * and is not tied to the entry's place in the ModelAnswerInfoList of Ques.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * One answer of a model answer.
 */
public class ModelAnswerInfo implements Serializable {
    private String Answer;
    private int Index;

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String value) {
        this.Answer = value;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int value) {
        this.Index = value;
    }

}
