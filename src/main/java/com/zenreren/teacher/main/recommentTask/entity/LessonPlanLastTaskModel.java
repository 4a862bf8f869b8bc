/*
 * Holds one lesson plan task as received, with plain getters. Unlike the book model, nothing here
 * splits the icon address or fills in empty strings, so values come back exactly as stored, null
 * included.
 */
package com.zenreren.teacher.main.recommentTask.entity;

public class LessonPlanLastTaskModel {
    private String LessonPlanID;
    private String LessonPlanAssignmentName;
    /**
     * The view count and study time are plain ints and read 0 when never set.
     */
    private int ViewCount;
    private String TeacherName;
    private String TeacherID;
    private int StudyTime;
    private String IconUrl;
    private String TeacherImgUrl;
    private String PreparingTarget;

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

    public String getPreparingTarget() {
        return PreparingTarget;
    }
}
