/*
 * Holds a paper's answering state as plain mutable fields: five flags, two ints, the time used as
 * text, and three lists for kinds, audio items and item answers. Nothing is computed here. Every
 * getter returns the stored value and every setter replaces it, so the builder fills the object
 * and readers take it as it is. The teacher score screen is one reader: it walks getKindList()
 * down to each item.
 */
package com.zenreren.ai.test.question.model.entity;

import com.zenreren.answer.model.bean.Type;

import java.util.ArrayList;

/**
 * The offline answering model of a paper, made by PaperFormat from an XPaper: the kinds to show,
 * the timed audio items and the paper's flags.
 */
public class PaperInfoX {
    /**
     * Until a setter runs, the flags are false, the ints are 0 and the lists are null, so a reader
     * iterating a list must wait until it has been set.
     */
    private boolean stepAnswer;
    private boolean levelTestCustomization;
    private boolean isGaoZhi;
    private boolean isZhongXue;
    private boolean isImportPaper;
    private int gaoZhiType;
    private int startTime;
    private String useTime;
    private ArrayList<Type> kindList;
    private ArrayList<AudioItem> audioItems;
    private ArrayList<ItemAnswer> itemAnswers;

    public boolean getStepAnswer() {
        return stepAnswer;
    }

    public void setStepAnswer(boolean stepAnswer) {
        this.stepAnswer = stepAnswer;
    }

    public boolean getLevelTestCustomization() {
        return levelTestCustomization;
    }

    public void setLevelTestCustomization(boolean levelTestCustomization) {
        this.levelTestCustomization = levelTestCustomization;
    }

    public boolean isGaoZhi() {
        return isGaoZhi;
    }

    public void setGaoZhi(boolean gaoZhi) {
        isGaoZhi = gaoZhi;
    }

    public boolean isZhongXue() {
        return isZhongXue;
    }

    public void setZhongXue(boolean zhongXue) {
        isZhongXue = zhongXue;
    }

    public boolean isImportPaper() {
        return isImportPaper;
    }

    public void setImportPaper(boolean importPaper) {
        isImportPaper = importPaper;
    }

    public int getGaoZhiType() {
        return gaoZhiType;
    }

    public void setGaoZhiType(int gaoZhiType) {
        this.gaoZhiType = gaoZhiType;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object. The
     * score screen iterates it directly, so it must be non-null by then.
     */
    public ArrayList<Type> getKindList() {
        return kindList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show through
     * getKindList().
     */
    public void setKindList(ArrayList<Type> kindList) {
        this.kindList = kindList;
    }

    public ArrayList<AudioItem> getAudioItems() {
        return audioItems;
    }

    public void setAudioItems(ArrayList<AudioItem> audioItems) {
        this.audioItems = audioItems;
    }

    public ArrayList<ItemAnswer> getItemAnswers() {
        return itemAnswers;
    }

    public void setItemAnswers(ArrayList<ItemAnswer> itemAnswers) {
        this.itemAnswers = itemAnswers;
    }
}
