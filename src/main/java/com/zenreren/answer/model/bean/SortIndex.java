/*
 * Keeps the score state of one sort index: two index strings, a Score string, an answered flag, an
 * int State and a float ScoreRate. Ques holds these in SortIndexList. Values pass through
 * unchecked accessors, so strings start null and numbers start at 0.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;

/**
 * Score and answer state of one sort index (item) of a question.
 */
public class SortIndex implements Serializable {
    private String SortIndex;
    private String NewSortIndex;
    private String Score;
    /**
     * The answered flag uses the isAnswer/setAnswer pair, so setAnswer takes a boolean here,
     * unlike the string setAnswer of ItemAsk and TextInfo.
     */
    private boolean IsAnswer;
    private int State;
    private float ScoreRate;

    public String getSortIndex() {
        return SortIndex;
    }

    public void setSortIndex(String value) {
        this.SortIndex = value;
    }

    public String getNewSortIndex() {
        return NewSortIndex;
    }

    public void setNewSortIndex(String value) {
        this.NewSortIndex = value;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String value) {
        this.Score = value;
    }

    public boolean isAnswer() {
        return IsAnswer;
    }

    public void setAnswer(boolean value) {
        this.IsAnswer = value;
    }

    public int getState() {
        return State;
    }

    public void setState(int value) {
        this.State = value;
    }

    public float getScoreRate() {
        return ScoreRate;
    }

    public void setScoreRate(float value) {
        this.ScoreRate = value;
    }

}
