package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * Display settings the result views keep per question.
 */
public class CustomModel implements Serializable {
    private int quesChildNum;

    public int getQuesChildNum() {
        return quesChildNum;
    }

    public void setQuesChildNum(int value) {
        this.quesChildNum = value;
    }

}
