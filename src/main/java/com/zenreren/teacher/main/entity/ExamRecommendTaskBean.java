package com.zenreren.teacher.main.entity;

/**
 * Recommended exam item. It has no setters, so each field keeps its default unless filled outside
 * ordinary construction. The int fields read 0 when absent.
 */
public class ExamRecommendTaskBean {

    private String examID;
    private String examName;
    private String sysId;
    private int state;
    private int limitNum;
    private int passType;
    /**
     * Read together with passType. This class defines no meaning for either value by itself.
     */
    private float passValue;
    private String teachName;
    private String endDate;
    private int examNum;
    private int examPassNum;
    private int noExamNum;
    /**
     * The int flag is passed on as it is. This class attaches no meaning to its values.
     */
    private int btnFlag;
    private int markPackageNum;

    public String getExamID() {
        return examID;
    }

    public String getExamName() {
        return examName;
    }

    public String getSysId() {
        return sysId;
    }

    public int getState() {
        return state;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public int getPassType() {
        return passType;
    }

    public float getPassValue() {
        return passValue;
    }

    public String getTeachName() {
        return teachName;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getExamNum() {
        return examNum;
    }

    public int getExamPassNum() {
        return examPassNum;
    }

    public int getNoExamNum() {
        return noExamNum;
    }

    public int getBtnFlag() {
        return btnFlag;
    }

    public int getMarkPackageNum() {
        return markPackageNum;
    }
}
