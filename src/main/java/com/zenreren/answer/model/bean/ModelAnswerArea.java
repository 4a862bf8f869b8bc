/*
 * Holds one answer-area string with an int Index. Index is stored apart from any list position, so
 * ModelAnswerAreaList in Ques may order entries differently from their Index values.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * One answer area of a model answer.
 */
public class ModelAnswerArea implements Serializable {
    private String AnswerArea;
    private int Index;

    public String getAnswerArea() {
        return AnswerArea;
    }

    public void setAnswerArea(String value) {
        this.AnswerArea = value;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int value) {
        this.Index = value;
    }

}
