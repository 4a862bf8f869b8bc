/*
 * Holds one big question of a paper: its genre and type identifiers, several message strings, two
 * score strings and the list of Ques that belong to it. TaskControlBean keeps these in typeList.
 * Scores are strings, so any arithmetic on TotalScore or EvalScore must parse them first, and a
 * null or non-numeric value is not caught here. Every setter stores its argument as given.
 */
package com.zenreren.answer.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One big question (type) of a paper and its questions.
 */
public class Type implements Serializable {
    private String GenreID;
    private String GenreName;
    private String TypeName;
    private String TypeNo;
    /**
     * TypeIndex is an int defaulting to 0, while TypeNo is a string; the two are set
     * independently, and nothing keeps them consistent.
     */
    private int TypeIndex;
    private String TypeLeader;
    private String OtherName;
    private String TotalScore;
    private String EvalScore;
    private String PartMsg;
    private String SectionMsg;
    private String ExampleMsg;
    /**
     * setQuesList stores the caller's list itself, so later changes to that list, or to the list
     * returned by getQuesList, are seen through this Type. Under Java serialization, every Ques in
     * it is written with the Type.
     */
    private List<Ques> QuesList;

    public String getGenreID() {
        return GenreID;
    }

    public void setGenreID(String value) {
        this.GenreID = value;
    }

    public String getGenreName() {
        return GenreName;
    }

    public void setGenreName(String value) {
        this.GenreName = value;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String value) {
        this.TypeName = value;
    }

    public String getTypeNo() {
        return TypeNo;
    }

    public void setTypeNo(String value) {
        this.TypeNo = value;
    }

    public int getTypeIndex() {
        return TypeIndex;
    }

    public void setTypeIndex(int value) {
        this.TypeIndex = value;
    }

    public String getTypeLeader() {
        return TypeLeader;
    }

    public void setTypeLeader(String value) {
        this.TypeLeader = value;
    }

    public String getOtherName() {
        return OtherName;
    }

    public void setOtherName(String value) {
        this.OtherName = value;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String value) {
        this.TotalScore = value;
    }

    public String getEvalScore() {
        return EvalScore;
    }

    public void setEvalScore(String value) {
        this.EvalScore = value;
    }

    public String getPartMsg() {
        return PartMsg;
    }

    public void setPartMsg(String value) {
        this.PartMsg = value;
    }

    public String getSectionMsg() {
        return SectionMsg;
    }

    public void setSectionMsg(String value) {
        this.SectionMsg = value;
    }

    public String getExampleMsg() {
        return ExampleMsg;
    }

    public void setExampleMsg(String value) {
        this.ExampleMsg = value;
    }

    public List<Ques> getQuesList() {
        return QuesList;
    }

    public void setQuesList(List<Ques> value) {
        this.QuesList = value;
    }

}
