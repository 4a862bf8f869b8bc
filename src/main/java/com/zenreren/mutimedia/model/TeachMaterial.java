/*
 * Carries one teaching material as a Serializable object so it can ride in an intent, as
 * CourseWareListActivity.launch does. Its fields keep capitalised names, and each has a plain
 * getter and setter with no checks, so any field may be null. CourseWareListActivity shows only
 * the learning-part field.
 */
package com.zenreren.mutimedia.model;

import java.io.Serializable;
import java.util.List;

/**
 * A teaching material (AI book): ID, name, learning part, author, course count and cover.
 */
public class TeachMaterial implements Serializable {
    private String TeachMaterialID;
    private String TeachMaterialLibraryName;
    private String LearningPare;
    private String Username;
    /**
     * The only list field; nothing here limits its size or order.
     */
    private List<String> UserAvatarPath;
    private String Fasciculeinfo;
    private String CoverImagePath;

    public String getTeachMaterialID() {
        return TeachMaterialID;
    }

    public void setTeachMaterialID(String teachMaterialID) {
        TeachMaterialID = teachMaterialID;
    }

    public String getTeachMaterialLibraryName() {
        return TeachMaterialLibraryName;
    }

    public void setTeachMaterialLibraryName(String teachMaterialLibraryName) {
        TeachMaterialLibraryName = teachMaterialLibraryName;
    }

    public String getLearningPare() {
        return LearningPare;
    }

    public void setLearningPare(String learningPare) {
        LearningPare = learningPare;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public List<String> getUserAvatarPath() {
        return UserAvatarPath;
    }

    public void setUserAvatarPath(List<String> userAvatarPath) {
        UserAvatarPath = userAvatarPath;
    }

    public String getFasciculeinfo() {
        return Fasciculeinfo;
    }

    public void setFasciculeinfo(String fasciculeinfo) {
        Fasciculeinfo = fasciculeinfo;
    }

    public String getCoverImagePath() {
        return CoverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        CoverImagePath = coverImagePath;
    }
}
