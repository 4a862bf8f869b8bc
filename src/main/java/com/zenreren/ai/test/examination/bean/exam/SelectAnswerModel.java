/*
 * Carries one selection-style answer as two integer lists, SelIndex and GIndex, plus a Type value.
 */
package com.zenreren.ai.test.examination.bean.exam;

import java.util.ArrayList;

public class SelectAnswerModel {
    /**
     * Starts at 3, and the class has no setter for it, so the accessors never change it.
     */
    private int Type=3;

    /**
     * Both lists are stored by reference and stay null until their setters run.
     */
    private ArrayList<Integer> SelIndex;

    private ArrayList<Integer> GIndex;

    public int getType() {
        return Type;
    }

    public void setSelIndex(ArrayList<Integer> selIndex) {
        SelIndex = selIndex;
    }

    public ArrayList<Integer> getSelIndex() {
        return SelIndex;
    }

    public ArrayList<Integer> getGIndex() {
        return GIndex;
    }

    public void setGIndex(ArrayList<Integer> GIndex) {
        this.GIndex = GIndex;
    }
}
