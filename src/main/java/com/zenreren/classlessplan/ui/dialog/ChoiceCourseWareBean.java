/*
 * A Serializable holder of a lesson plan's ID and name plus teacher and user fields, filled
 * through setters before ChoiceCourseWareDialog.launch puts it into the fragment arguments. The
 * dialog uses lessonPlanName as its title and copies lessonPlanID and lessonPlanName into the
 * parameters it passes on. Each field is null until it is set.
 */
package com.zenreren.classlessplan.ui.dialog;

import java.io.Serializable;

/**
 * The lesson plan whose course ware is being chosen, and who opens it.
 */
public class ChoiceCourseWareBean implements Serializable {
    private String lessonPlanID;
    private String lessonPlanName;
    private String teacherID;
    private String teacherName;
    private String userID;

    public String getLessonPlanID() {
        return lessonPlanID;
    }

    public void setLessonPlanID(String lessonPlanID) {
        this.lessonPlanID = lessonPlanID;
    }

    public String getLessonPlanName() {
        return lessonPlanName;
    }

    public void setLessonPlanName(String lessonPlanName) {
        this.lessonPlanName = lessonPlanName;
    }

    public String getTeacherID() {
        return teacherID;
    }

    public void setTeacherID(String teacherID) {
        this.teacherID = teacherID;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
