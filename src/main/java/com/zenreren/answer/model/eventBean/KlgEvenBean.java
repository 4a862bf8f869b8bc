package com.zenreren.answer.model.eventBean;

/**
 * Posted by the question web view when a knowledge point in it is clicked.
 */
public class KlgEvenBean {
    private String klgCode;
    private String klgName;
    private int index;

    public String getKlgCode() {
        return klgCode;
    }

    public void setKlgCode(String value) {
        this.klgCode = value;
    }

    public String getKlgName() {
        return klgName;
    }

    public void setKlgName(String value) {
        this.klgName = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        this.index = value;
    }

}
