/*
 * Holds one exam task as received. End time is the only field changed before it is returned, and
 * the course class ID is the only field with a setter.
 */
package com.zenreren.teacher.main.recommentTask.entity;

import com.zenreren.znbkk.base.utils.soundUtils.TextUtils;

public class AiExamTaskBean {
    private String ExamType;
    private String SetID;
    private String TeacherID;
    private String TeacherName;
    private String IconUrl;
    private String PaperID;
    private String PaperName;
    private String EndTime;

    private String CourseClassID;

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

    public String getEndTime() {
        if(TextUtils.isEmpty(EndTime)){
            return "";
        }
        // A value shorter than 11 characters is returned whole. A longer one is cut to its first
        // 11 characters, so a 19-character value gives 11.
        if(EndTime.length() < 11){
            return EndTime;
        }
        return EndTime.substring(0, 11);
    }

    public String getCourseClassID() {
        return CourseClassID;
    }

    public void setCourseClassID(String courseClassID) {
        CourseClassID = courseClassID;
    }
}
