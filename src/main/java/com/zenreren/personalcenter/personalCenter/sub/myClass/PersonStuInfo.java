/*
 * Mutable holder for one ranked student: each field starts at its Java default (null, 0 or 0f)
 * until its setter is called, and each getter returns the field as last set, with no checks.
 */
package com.zenreren.personalcenter.personalCenter.sub.myClass;

/**
 * One student row of the class ranking: id, name, photo, rank and cognition score.
 */
public class PersonStuInfo {
    private String stuID;
    private String stuName;
    private String stuImg;
    /**
     * Stored as given. Nothing here checks it against score or against other rows, so the ordering
     * is up to the code that fills the list.
     */
    private int index;
    private float score;

    public String getStuID() {
        return stuID;
    }

    public void setStuID(String stuID) {
        this.stuID = stuID;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuImg() {
        return stuImg;
    }

    public void setStuImg(String stuImg) {
        this.stuImg = stuImg;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
