/*
 * Read-only model for an AI exam task, with a single setter for the course class ID. getEndTime is
 * the only getter that reshapes its value: it shortens the stored end time for display.
 */
package com.zenreren.toBlibrary.main.recommentTask.entity;

import com.zenreren.znbkk.base.utils.soundUtils.TextUtils;

public class AiExamTaskBean {

    private String ExamType;
    private String SetID;
    private String TeacherID;
    private String TeacherName;
    private String IconUrl;
    private String PaperID;

    private String CourseClassID;
    private String PaperName;
    private String EndTime;

    public String getExamType() {
        return ExamType;
    }

    public String getSetID() {
        return SetID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public String getPaperID() {
        return PaperID;
    }

    public String getPaperName() {
        return PaperName;
    }

    /**
     * Keeps at most the first 11 characters: a 19-character value is cut to 11, and anything
     * shorter is returned as is. Null or empty gives "".
     */
    public String getEndTime() {
        if (TextUtils.isEmpty(EndTime)){
            return "";
        }
        if (EndTime.length() < 11) {
            return EndTime;
        }
        return EndTime.substring(0, 11);
    }

    public String getCourseClassID() {
        return CourseClassID;
    }

    /**
     * This is the only setter, so the course class ID is the one field callers can attach or
     * change after the object is built.
     */
    public void setCourseClassID(String courseClassID) {
        CourseClassID = courseClassID;
    }
}
