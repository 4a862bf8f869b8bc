/*
 * Holds one homework assignment as received, read through getters only. The end date is shortened
 * before it is returned.
 */
package com.zenreren.teacher.main.recommentTask.entity;

import com.zenreren.znbkk.base.utils.soundUtils.TextUtils;

public class HomeWorkLastTaskModel {
    private String AssignmentID;
    private String AssignmentName;
    private String ClassID;
    private String PubTchName;
    private String IconUrl;
    private String EndTime;
    private int TestStage;

    public String getAssignmentID() {
        return AssignmentID;
    }

    public String getAssignmentName() {
        return AssignmentName;
    }

    /**
     * The getter is spelled PubTech, while the field it returns is PubTchName.
     */
    public String getPubTechName(){
        return PubTchName;
    }
    public String getIconUrl() {
        return IconUrl;
    }

    public String getEndDate() {
        if(TextUtils.isEmpty(EndTime)){
            return "";
        }
        // A value shorter than 11 characters is returned whole; a longer one gives only its first
        // 11 characters.
        if(EndTime.length() < 11){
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
