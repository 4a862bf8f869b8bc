/*
 * Holds a student's cognition result as plain data with get/set pairs: current and last grade
 * name, cognition index and estimated score, the change in each, a pass rate and two lists of
 * range labels. Nothing is derived here: every value is as it was set, and strings and lists stay
 * null until set.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cognition grade and index of a student after a paper, and their change since the last paper.
 */
public class CognitionInfo implements Serializable {
    /**
     * A boolean read through a get accessor rather than is; it is false until set.
     */
    private boolean ReturnFlag;
    private String CurrCognitiveGradeName;
    private String LastCognitiveGradeName;
    /**
     * Current and last values are doubles, while the matching Incr fields are strings. A view that
     * needs the change as a number must parse that string or subtract these two itself.
     */
    private double CurrCognitiveIndex;
    private double LastCognitiveIndex;
    private double CurrEstimateScore;
    private double LastEstimateScore;
    private String IncrCognitiveIndex;
    private String IncrEstimateScore;
    /**
     * A float, unlike the double indices and scores; it is 0 until set.
     */
    private float PassRate;
    /**
     * Both lists are returned as stored, so editing a returned list edits this object.
     */
    private List<String> CognitiveRangeList;
    private List<String> EstimateScoreRangeList;

    public boolean getReturnFlag() {
        return ReturnFlag;
    }

    public void setReturnFlag(boolean value) {
        this.ReturnFlag = value;
    }

    public String getCurrCognitiveGradeName() {
        return CurrCognitiveGradeName;
    }

    public void setCurrCognitiveGradeName(String value) {
        this.CurrCognitiveGradeName = value;
    }

    public String getLastCognitiveGradeName() {
        return LastCognitiveGradeName;
    }

    public void setLastCognitiveGradeName(String value) {
        this.LastCognitiveGradeName = value;
    }

    public double getCurrCognitiveIndex() {
        return CurrCognitiveIndex;
    }

    public void setCurrCognitiveIndex(double value) {
        this.CurrCognitiveIndex = value;
    }

    public double getLastCognitiveIndex() {
        return LastCognitiveIndex;
    }

    public void setLastCognitiveIndex(double value) {
        this.LastCognitiveIndex = value;
    }

    public double getCurrEstimateScore() {
        return CurrEstimateScore;
    }

    public void setCurrEstimateScore(double value) {
        this.CurrEstimateScore = value;
    }

    public double getLastEstimateScore() {
        return LastEstimateScore;
    }

    public void setLastEstimateScore(double value) {
        this.LastEstimateScore = value;
    }

    public String getIncrCognitiveIndex() {
        return IncrCognitiveIndex;
    }

    public void setIncrCognitiveIndex(String value) {
        this.IncrCognitiveIndex = value;
    }

    public String getIncrEstimateScore() {
        return IncrEstimateScore;
    }

    public void setIncrEstimateScore(String value) {
        this.IncrEstimateScore = value;
    }

    public float getPassRate() {
        return PassRate;
    }

    public void setPassRate(float value) {
        this.PassRate = value;
    }

    public List<String> getCognitiveRangeList() {
        return CognitiveRangeList;
    }

    public void setCognitiveRangeList(List<String> value) {
        this.CognitiveRangeList = value;
    }

    public List<String> getEstimateScoreRangeList() {
        return EstimateScoreRangeList;
    }

    public void setEstimateScoreRangeList(List<String> value) {
        this.EstimateScoreRangeList = value;
    }

}
