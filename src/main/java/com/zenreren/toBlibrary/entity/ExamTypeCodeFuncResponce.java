/*
 * Holds one exam-type result: a score and a list of level thresholds kept as strings. From these
 * it derives the current level index for the score, the number of levels, and the top score. When
 * no thresholds were supplied, getRangeList fills in a default six-entry list and marks the result
 * as lacking cognition data. The other derived methods see that default only if getRangeList has
 * already been called; otherwise a null list makes them return 0 or AllCLeval.
 */
package com.zenreren.toBlibrary.entity;

import java.util.ArrayList;
import java.util.List;

public class ExamTypeCodeFuncResponce {
    private String ActID;
    private String ExamTypeCode;
    private String ExamTypeName;
    private float AllCScore;
    private float AllCLeval;
    private List<String> RangeList;
    /**
     * Starts true; cleared only by the default-list fallback in getRangeList or by the setter.
     */
    private boolean hasCognition = true;

    public String getActID() {
        return ActID;
    }

    public String getExamTypeCode() {
        return ExamTypeCode;
    }

    public String getExamTypeName() {
        return ExamTypeName;
    }

    public float getAllCScore() {
        return AllCScore;
    }

    public List<String> getRangeList() {
        if (RangeList == null) {
            hasCognition = false;
            RangeList = new ArrayList<>();
            RangeList.add("0");
            RangeList.add("5986");
            RangeList.add("7042");
            RangeList.add("8451");
            RangeList.add("9155");
            RangeList.add("10000");
        }
        return RangeList;
    }

    /***当前的等级范围索引*/
    public int getCurrentLevelInt() {
        // Counts the thresholds the score is at or above, skipping entries equal to 0. With the
        // default list and AllCScore 6500: 0 is skipped, 6500 is not below 5986 so index becomes
        // 1, then 6500 < 7042 returns 1. A score of 10000 or more passes all five non-zero entries
        // and returns 5. An unparsable entry is logged and still counted.
        if (RangeList == null) return 0;
        int index = 0;
        float level = 0;
        for (String s : RangeList) {
            try {
                level = Float.parseFloat(s);
                if (level == 0) {
                    continue;
                }
                if (AllCScore < level) {
                    return index;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            index++;
        }

        return index;
    }
    /**
     * Thresholds bound the levels, so six entries give five levels; a null or empty list gives 0.
     */
    public int getTotalLevel() {
        if (RangeList != null && RangeList.size() >= 1) {
            return RangeList.size()-1;
        } else {
            return 0;
        }
    }
    /**
     * The top of the scale is the last threshold, e.g. 10000 with the default list. Falls back to
     * AllCLeval when the list is null or empty, or when its last entry does not parse.
     */
    public float getAllScore() {
        if (RangeList != null && RangeList.size() > 0) {
            try {
                return Float.parseFloat(RangeList.get(RangeList.size()-1));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return AllCLeval;
    }

    /***是否有认知评估*/
    public boolean isHasCognition() {
        return hasCognition;
    }

    public void setActID(String actID) {
        ActID = actID;
    }

    public void setExamTypeCode(String examTypeCode) {
        ExamTypeCode = examTypeCode;
    }

    public void setExamTypeName(String examTypeName) {
        ExamTypeName = examTypeName;
    }

    public void setAllCScore(float allCScore) {
        AllCScore = allCScore;
    }

    public void setAllCLeval(float allCLeval) {
        AllCLeval = allCLeval;
    }

    public void setRangeList(List<String> rangeList) {
        RangeList = rangeList;
    }

    public void setHasCognition(boolean hasCognition) {
        this.hasCognition = hasCognition;
    }
}
