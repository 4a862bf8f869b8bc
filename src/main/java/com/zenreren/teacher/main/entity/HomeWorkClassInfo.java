package com.zenreren.teacher.main.entity;

/**
 * @des 备课推荐作业数据
 */
public class HomeWorkClassInfo {
    /**
     * Per-class homework statistics. Every count defaults to 0, so a class with no data looks like
     * one where nobody has submitted.
     */
    private String classID;
    private String className;
    // 交作业人数
    private int submitNum;
    // 班级人数
    private int totalNum;
    // 已批改人数
    private int reviewNum;
    // 可批改人数
    private int canReviewNum;
    // 均分
    private float scoreRate;

    public String getClassID() {
        return classID;
    }

    public String getClassName() {
        return className;
    }

    public int getSubmitNum() {
        return submitNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public int getCanReviewNum() {
        return canReviewNum;
    }

    public float getScoreRate() {
        return scoreRate;
    }
}
