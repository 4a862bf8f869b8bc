/*
 * Holds the homework task that HomeworkMainActivity is opened on: a stage number, a task ID, a
 * task name and one string of class IDs, each read and written through plain accessors. It is
 * Serializable so an intent can carry it as an extra.
 */
package com.zenreren.lessonPlan.homework.entity;

import java.io.Serializable;

/**
 * The homework task to open: its ID, name, stage and classes.
 */
public class HomeworkJumpBean implements Serializable {
    private int testStage;
    private String taskID;
    private String taskName;
    /**
     * All classes share one string, and nothing here splits it.
     */
    private String classIDs;

    public int getTestStage() {
        return testStage;
    }

    public void setTestStage(int testStage) {
        this.testStage = testStage;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getClassIDs() {
        return classIDs;
    }

    public void setClassIDs(String classIDs) {
        this.classIDs = classIDs;
    }
}
