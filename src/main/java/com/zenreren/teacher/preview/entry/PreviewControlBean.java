/*
 * Carries what a preview follow or analysis screen opens with: the task, its subject and time
 * span, the classes it was given to with the index of the chosen one, a resource and a system id.
 * Fields fixed at construction are final. The paper id and current class id start null and are
 * filled in later through their setters, so readers must allow for null until then. PreviewManager
 * keeps one instance in a static field for those screens to read.
 */
package com.zenreren.teacher.preview.entry;

import com.zenreren.teacher.entry.ClassBean;

import java.util.List;

/**
 * What a preview follow or analysis screen opens: the task, its subject, its time span and the
 * classes it was given to, with the one chosen.
 */
public class PreviewControlBean {
    private final String taskID;
    private final String taskName;
    private final String subjectID;
    private final String subjectName;
    private final String startTime;
    private final String endTime;
    private final String limitTime;
    private final List<ClassBean> classList;
    private final String resID;
    private final String resName;
    /**
     * Position of the chosen class in classList. Nothing here checks that it is in range.
     */
    private final int classIndex;
    /**
     * Not final, but only the constructor sets it and no setter exists.
     */
    private String systemID;
    /**
     * Null until setPaperID is called.
     */
    private String paperID;
    /**
     * Null until setCurrentClassID is called. This class does not keep it in step with classIndex.
     */
    private String currentClassID;

    public PreviewControlBean(String taskID, String taskName, String subjectID, String subjectName,
                              String startTime, String endTime, String limitTime, List<ClassBean> classList,
                              String resID, String resName, int classIndex, String systemID) {
        this.taskID = taskID;
        this.taskName = taskName;
        this.subjectID = subjectID;
        this.subjectName = subjectName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.limitTime = limitTime;
        this.classList = classList;
        this.resID = resID;
        this.resName = resName;
        this.classIndex = classIndex;
        this.systemID = systemID;
    }

    public String getTaskID() {
        return taskID;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getLimitTime() {
        return limitTime;
    }

    /**
     * Returns the same list the constructor received. Changes made through it show to every holder
     * of the bean.
     */
    public List<ClassBean> getClassList() {
        return classList;
    }

    public int getClassIndex() {
        return classIndex;
    }

    public String getSystemID() {
        return systemID;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getCurrentClassID() {
        return currentClassID;
    }

    public void setCurrentClassID(String currentClassID) {
        this.currentClassID = currentClassID;
    }
}
