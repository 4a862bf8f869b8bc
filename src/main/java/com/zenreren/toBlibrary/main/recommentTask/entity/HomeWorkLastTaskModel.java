/*
 * Read-only model for a homework task. Every getter returns its field unchanged except the end
 * date, which is shortened for display.
 */
package com.zenreren.toBlibrary.main.recommentTask.entity;

import com.zenreren.znbkk.base.utils.soundUtils.TextUtils;

public class HomeWorkLastTaskModel {

    private String PubTchName;
    //班级id
    private String ClassID;
    private String AssignmentName;
    private int TestStage;
    private String IconUrl;
    private String EndTime;
    private String AssignmentID;

    public String getAssignmentID() {
        return AssignmentID;
    }

    public String getAssignmentName() {
        return AssignmentName;
    }

    /**
     * The getter's name does not match the field it returns, PubTchName.
     */
    public String getPubTechName() {
        return PubTchName;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    /**
     * Keeps at most the first 11 characters of EndTime. Shorter values are returned whole, and
     * null or empty gives "".
     */
    public String getEndDate() {
        if (TextUtils.isEmpty(EndTime)){
            return "";
        }
        if (EndTime.length() < 11) {
            return EndTime;
        }
        return EndTime.substring(0, 11);
    }

    public int getTestStage() {
        return TestStage;
    }

    public String getClassID() {
        return ClassID;
    }
}
