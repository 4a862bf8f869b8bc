/*
 * Holds a finished paper and its result as plain data: names, score and full score, rate, rank
 * among the total students, class average and highest score, duration, state, grade, an audio
 * path, the cognition details and the paper's types. ConstantBean keeps one instance for the
 * answering views in its cognitiveBean property. Scores and rank are strings, while TotalStu,
 * Duration and State are ints.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A finished paper with its result data, as the result and cognition views show it.
 */
public class CognitiveBean implements Serializable {
    private String PaperID;
    private String PaperName;
    private String SetName;
    private String Score;
    private String FullScore;
    private String ScoreRate;
    private String Rank;
    private int TotalStu;
    private String ClassAverageScore;
    private String ClassHighestScore;
    /**
     * An int here, while ExamViewBean keeps Duration as a string, so copying between the two needs
     * a conversion.
     */
    private int Duration;
    private int State;
    private String GlobalGrade;
    private String BigAudioPath;
    /**
     * The field and its type share the name CognitionInfo. Inside this class, the bare name in an
     * expression means the field, so static members of the CognitionInfo class must be reached by
     * their qualified name.
     */
    private CognitionInfo CognitionInfo;
    /**
     * The same List of Type that ExamViewBean holds, so a result's types can be walked the way
     * TaskManager walks the loaded paper: type, then question, child and item.
     */
    private List<Type> TypeList;

    public String getPaperID() {
        return PaperID;
    }

    public void setPaperID(String value) {
        this.PaperID = value;
    }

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

    public String getFullScore() {
        return FullScore;
    }

    public void setFullScore(String value) {
        this.FullScore = value;
    }

    public String getScoreRate() {
        return ScoreRate;
    }

    public void setScoreRate(String value) {
        this.ScoreRate = value;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String value) {
        this.Rank = value;
    }

    public int getTotalStu() {
        return TotalStu;
    }

    public void setTotalStu(int value) {
        this.TotalStu = value;
    }

    public String getClassAverageScore() {
        return ClassAverageScore;
    }

    public void setClassAverageScore(String value) {
        this.ClassAverageScore = value;
    }

    public String getClassHighestScore() {
        return ClassHighestScore;
    }

    public void setClassHighestScore(String value) {
        this.ClassHighestScore = value;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int value) {
        this.Duration = value;
    }

    public int getState() {
        return State;
    }

    public void setState(int value) {
        this.State = value;
    }

    public String getGlobalGrade() {
        return GlobalGrade;
    }

    public void setGlobalGrade(String value) {
        this.GlobalGrade = value;
    }

    public String getBigAudioPath() {
        return BigAudioPath;
    }

    public void setBigAudioPath(String value) {
        this.BigAudioPath = value;
    }

    public CognitionInfo getCognitionInfo() {
        return CognitionInfo;
    }

    public void setCognitionInfo(CognitionInfo value) {
        this.CognitionInfo = value;
    }

    public List<Type> getTypeList() {
        return TypeList;
    }

    public void setTypeList(List<Type> value) {
        this.TypeList = value;
    }

}
