/*
 * Plain holder for the AI paper task a follow screen opens. It is filled through setters and read
 * back through getters, with no checks or conversion. The start, end and limit times are kept as
 * strings exactly as set.
 */
package com.zenreren.teacher.entity.data.aiTest;

/**
 * The AI paper task a follow screen opens: task, paper, name, chosen class and its time span.
 */
public class AiPaperTaskInfo {
    private String taskID;
    private String paperID;
    private String taskName;
    /**
     * An index into a class list rather than a class id; it is 0 until set.
     */
    private int currentClassPosition;
    /**
     * All three time fields start null; nothing here parses or compares them, so their format is
     * whatever the caller sets.
     */
    private String startTime;
    private String endTime;
    private String limitTime;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getCurrentClassPosition() {
        return currentClassPosition;
    }

    public void setCurrentClassPosition(int currentClassPosition) {
        this.currentClassPosition = currentClassPosition;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }
}
