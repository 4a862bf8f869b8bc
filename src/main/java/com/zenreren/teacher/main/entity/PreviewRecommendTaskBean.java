/*
 * Holds the same kind of task record as KHRecommendTaskBean but without a class list. The start
 * and end date strings are shortened on read, and every other field is returned as held.
 */
package com.zenreren.teacher.main.entity;

import android.text.TextUtils;

public class PreviewRecommendTaskBean {
    private String prevAssignmentID;
    private String prevAssignmentName;
    private String prevAssignmentUrl;
    private String startDate;
    private String endDate;
    private int submitNum;
    private int totalNum;
    private int reviewNum;
    private float avgScore;
    private int canReviewNum;
    private int state;

    public String getPrevAssignmentID() {
        return prevAssignmentID;
    }

    public String getPrevAssignmentName() {
        return prevAssignmentName;
    }

    public String getPrevAssignmentUrl() {
        return prevAssignmentUrl;
    }

    /**
     * A value longer than 16 characters has each "T" turned into a space and is cut to its first
     * 16 characters. Values that are null, empty or 16 characters or shorter are returned
     * unchanged.
     */
    public String getEndDate() {
        if (!TextUtils.isEmpty(endDate)) {
            //yyyy-MM-ddTHH:mm:ss -> yyyy-MM-dd HH:mm
            if (endDate.length() > 16) {
                return endDate.replace("T", " ").substring(0, 16);
            }
        }
        return endDate;
    }

    public int getSubmitNum() {
        return submitNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public float getAvgScore() {
        return avgScore;
    }

    /**
     * Follows the same 16-character rule as getEndDate, so a null or short start value is passed
     * through untouched.
     */
    public String getStartDate() {
        if (!TextUtils.isEmpty(startDate)) {
            //yyyy-MM-ddTHH:mm:ss -> yyyy-MM-dd HH:mm
            if (startDate.length() > 16) {
                return startDate.replace("T", " ").substring(0, 16);
            }
        }
        return startDate;
    }

    public int getCanReviewNum() {
        return canReviewNum;
    }

    public int getState() {
        return state;
    }
}
