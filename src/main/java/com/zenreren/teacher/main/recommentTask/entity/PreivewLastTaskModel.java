/*
 * Holds one preview assignment as received, read through getters only. The end date is shortened
 * before it is returned.
 */
package com.zenreren.teacher.main.recommentTask.entity;

import com.zenreren.znbkk.base.utils.soundUtils.TextUtils;

public class PreivewLastTaskModel {
    private String PreviewAssignmentID;
    private String PreviewAssignmentName;
    private String IconUrl;
    private String EndDate;
    private String TeacherName;

    public String getPreviewAssignmentID() {
        return PreviewAssignmentID;
    }

    public String getPreviewAssignmentName() {
        return PreviewAssignmentName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public String getEndDate() {
        if(TextUtils.isEmpty(EndDate)){
            return "";
        }
        // The cut is at 10 characters here, while the homework and exam models cut at 11. A value
        // shorter than 10 characters is returned whole.
        if(EndDate.length() < 10){
            return EndDate;
        }
        return EndDate.substring(0, 10);
    }
}
