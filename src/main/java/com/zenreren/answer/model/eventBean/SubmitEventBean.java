package com.zenreren.answer.model.eventBean;

/**
 * Posted when the student asks to hand in the paper.
 */
public class SubmitEventBean {
    private int operateType;

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int value) {
        this.operateType = value;
    }

}
