/*
 * Plain mutable settings object: a caller fills it through setters and the person centre reads it
 * back through getters. There are no checks, no derived values and no defaults beyond Java's
 * (null, 0, false).
 */
package com.zenreren.personalcenter.personalCenter.widget;

/**
 * 个人中心的参数类: what the host screen hands to the person centre (user, level, classes, urls,
 * message counts).
 */
public class PersonalConfig {
    private String userID;
    private String userName;
    private String userImg;
    /**
     * level and sLevel are separate fields, one int and one String; setting one leaves the other
     * unchanged.
     */
    private int level;
    private String sLevel;
    private String examTypeCode;
    /**
     * Stored as given. Nothing here checks that level stays at or below it.
     */
    private int maxLevel;
    private String className;
    /**
     * classID and className sit beside the plural classIds and classNames, and nothing here keeps
     * them in step. A caller that changes one set must update the other itself.
     */
    private String classID;
    private String classIds;
    private String classNames;
    /**
     * Both addresses are stored as given, with no checks on their form or on empty values.
     */
    private String pushUrl;
    private String questionAskUrl;
    /**
     * Stored as given, 0 until set; nothing here guards against negative counts.
     */
    private int msgCount;
    private int todoCount;
    /**
     * Stays false unless setShowSetting(true) is called.
     */
    private boolean showSetting;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getsLevel() {
        return sLevel;
    }

    public void setsLevel(String sLevel) {
        this.sLevel = sLevel;
    }

    public String getExamTypeCode() {
        return examTypeCode;
    }

    public void setExamTypeCode(String examTypeCode) {
        this.examTypeCode = examTypeCode;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getClassIds() {
        return classIds;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String classNames) {
        this.classNames = classNames;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getQuestionAskUrl() {
        return questionAskUrl;
    }

    public void setQuestionAskUrl(String questionAskUrl) {
        this.questionAskUrl = questionAskUrl;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getTodoCount() {
        return todoCount;
    }

    public void setTodoCount(int todoCount) {
        this.todoCount = todoCount;
    }

    public boolean isShowSetting() {
        return showSetting;
    }

    public void setShowSetting(boolean showSetting) {
        this.showSetting = showSetting;
    }
}
