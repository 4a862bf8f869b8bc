/*
 * Holds one paper for the answering views as plain data. TaskManager.loadTaskFragment stores it in
 * ConstantBean.constantExamBean, and when the TaskControlBean has no type list it takes this
 * paper's TypeList. When the caller passes only a type list, TaskManager wraps it in a new
 * ExamViewBean whose other fields stay null or 0.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One paper as the answering views show it: its types, each type's questions, and the paper-level scores.
 */
public class ExamViewBean implements Serializable {
    private String PaperName;
    private String SetName;
    private String Score;
    private String AverageScore;
    private String HighestScore;
    private String Duration;
    private int State;
    private int CurrentIndex;
    private String BigAudioPath;
    /**
     * TaskManager.getAllRealIndex counts pager pages from this list: one lead page per type plus
     * one page per question. With types of 3 and 2 questions, type 1 question 0 is page (3 + 1) +
     * (0 + 1) = 5.
     */
    private List<Type> TypeList;
    private String PaperID;

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String value) {
        this.PaperName = value;
    }

    public String getSetName() {
        return SetName;
    }

    public void setSetName(String value) {
        this.SetName = value;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String value) {
        this.Score = value;
    }

    public String getAverageScore() {
        return AverageScore;
    }

    public void setAverageScore(String value) {
        this.AverageScore = value;
    }

    public String getHighestScore() {
        return HighestScore;
    }

    public void setHighestScore(String value) {
        this.HighestScore = value;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String value) {
        this.Duration = value;
    }

    public int getState() {
        return State;
    }

    public void setState(int value) {
        this.State = value;
    }

    public int getCurrentIndex() {
        return CurrentIndex;
    }

    public void setCurrentIndex(int value) {
        this.CurrentIndex = value;
    }

    public String getBigAudioPath() {
        return BigAudioPath;
    }

    public void setBigAudioPath(String value) {
        this.BigAudioPath = value;
    }

    public List<Type> getTypeList() {
        return TypeList;
    }

    public void setTypeList(List<Type> value) {
        this.TypeList = value;
    }

    public String getPaperID() {
        return PaperID;
    }

    public void setPaperID(String value) {
        this.PaperID = value;
    }
}
