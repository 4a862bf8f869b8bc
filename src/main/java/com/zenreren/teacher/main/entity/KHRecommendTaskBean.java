/*
 * Carries one task record whose count, score and state fields are returned as stored, while the
 * start and end date strings are reshaped on read into a shorter date-and-minute form.
 */
package com.zenreren.teacher.main.entity;

import android.text.TextUtils;

import java.util.List;

public class KHRecommendTaskBean {
    private String afterAssignmentID;
    private String afterAssignmentName;
    private String afterAssignmentUrl;
    private String startDate;
    private String endDate;
    private int submitNum;
    private int totalNum;
    private int reviewNum;
    private float avgScore;
    private int canReviewNum;
    private int state;
    /**
     * Returned by getClassList exactly as held, so it is null when the value was never filled.
     */
    private List<HomeWorkClassInfo> ClassList;

    public String getAfterAssignmentID() {
        return afterAssignmentID;
    }

    public String getAfterAssignmentName() {
        return afterAssignmentName;
    }

    public String getAfterAssignmentUrl() {
        return afterAssignmentUrl;
    }

    /**
     * Returns the value unchanged when it is null, empty, or 16 characters or fewer. A longer
     * value has every "T" replaced by a space and is then cut to 16 characters. For example, a
     * 19-character value ending in seconds loses its last three characters. A value of exactly 16
     * characters keeps any "T" it contains.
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

    /**
     * Uses the same rule as getEndDate: only values longer than 16 characters are rewritten and
     * shortened, and null or empty values come back unchanged.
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

    public int getCanReviewNum() {
        return canReviewNum;
    }

    public List<HomeWorkClassInfo> getClassList() {
        return ClassList;
    }

    public int getState() {
        return state;
    }
}
