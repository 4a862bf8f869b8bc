/*
 * Read-only model for a lesson-plan task. Its getters return each field unchanged, so missing text
 * or list fields come back as null and missing counts as 0.
 */
package com.zenreren.toBlibrary.main.recommentTask.entity;

import com.zenreren.classlessplan.model.CourseWareInfoBean;

import java.util.List;

public class LessonPlanLastTaskModel {

    private String LessonPlanID;
    private String LessonPlanAssignmentName;
    private int ViewCount;
    private String TeacherName;
    private String TeacherImgUrl;
    private String TeacherID;
    private String IconUrl;
    private int StudyTime;
    private String PreparingTarget;
    private List<CourseWareInfoBean> SubjectTextlist;

    public String getLessonPlanID() {
        return LessonPlanID;
    }

    public String getLessonPlanAssignmentName() {
        return LessonPlanAssignmentName;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public int getStudyTime() {
        return StudyTime;
    }

    public String getTeacherImgUrl() {
        return TeacherImgUrl;
    }

    /**
     * Returns the stored list as it is, null when absent. Changes made through the returned list
     * affect this model's own list.
     */
    public List<CourseWareInfoBean> getSubjectTextlist() {
        return SubjectTextlist;
    }

    public String getPreparingTarget() {
        return PreparingTarget;
    }
}
