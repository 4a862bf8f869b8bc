/*
 * Read-only model for a preview task. getEndDate is the only getter that changes its value before
 * returning it.
 */
package com.zenreren.toBlibrary.main.recommentTask.entity;

import com.zenreren.znbkk.base.utils.soundUtils.TextUtils;

public class PreivewLastTaskModel {

    private String TeacherName;
    private String EndDate;
    private String IconUrl;
    private String PreviewAssignmentID;
    private String PreviewAssignmentName;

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

    /**
     * Keeps at most the first 10 characters, one fewer than the 11 the homework and exam models
     * keep. Shorter values are returned whole, and null or empty gives "".
     */
    public String getEndDate() {
        if (TextUtils.isEmpty(EndDate)){
            return "";
        }
        if (EndDate.length() < 10) {
            return EndDate;
        }
        return EndDate.substring(0, 10);
    }
}
