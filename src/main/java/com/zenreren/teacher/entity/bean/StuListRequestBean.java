/*
 * Serializable holder for the ids that pick out a task's student review list: resource, task,
 * system, class, exam type and review key, plus the task name. It is filled and read through plain
 * getters and setters with no checks. Being Serializable, it can be put whole into an Intent or
 * Bundle extra.
 */
package com.zenreren.teacher.entity.bean;

import java.io.Serializable;

/**
 * The task whose student list is opened for review: resource (paper), task, system, class, exam
 * type and the review key.
 */
public class StuListRequestBean implements Serializable {
    /**
     * Every field is a String and stays null until its setter is called.
     */
    private String ResID;
    private String TaskID;
    private String TaskName;
    private String SystemID;
    private String ClassID;
    private String ExamType;
    private String TaskReviewID;

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public String getSystemID() {
        return SystemID;
    }

    public void setSystemID(String systemID) {
        SystemID = systemID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getExamType() {
        return ExamType;
    }

    public void setExamType(String examType) {
        ExamType = examType;
    }

    public String getTaskReviewID() {
        return TaskReviewID;
    }

    public void setTaskReviewID(String taskReviewID) {
        TaskReviewID = taskReviewID;
    }
}
