package com.zenreren.answer.model.eventBean;

/**
 * Posted when the soft keyboard shows (1) or hides (0).
 */
public class KeyBoardEventBean {
    private int keyBoardShowState;

    public int getKeyBoardShowState() {
        return keyBoardShowState;
    }

    public void setKeyBoardShowState(int value) {
        this.keyBoardShowState = value;
    }

}
