package com.zenreren.teacher.main.entity;

import java.util.List;

import zenreren.com.learningbaselib.data.model.CourseClassCondition;

/**
 * Recommended book-material task item. It has no setters, so each field keeps its default (null,
 * or 0 for ints) unless filled outside ordinary construction.
 */
public class AiBookRecommendTaskBean {

    private String materialID;
    private String materialName;
    private String materialUrl;
    private String themeName;
    private String teachName;
    private String learningPare;
    private int materialNum;
    private int lookNum;
    private int learnTime;
    private int scene;
    /**
     * May be null when no class info was supplied. Callers should check before iterating.
     */
    private List<CourseClassCondition> courseClassInfos;

    public String getMaterialID() {
        return materialID;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getTeachName() {
        return teachName;
    }

    public String getThemeName() {
        return themeName;
    }

    public int getMaterialNum() {
        return materialNum;
    }

    public int getLookNum() {
        return lookNum;
    }

    public int getLearnTime() {
        return learnTime;
    }

    public int getScene() {
        return scene;
    }

    public String getLearningPare() {
        return learningPare;
    }

    /**
     * Returns the field itself, so changes made by the caller affect this bean.
     */
    public List<CourseClassCondition> getCourseClassInfos() {
        return courseClassInfos;
    }

}
