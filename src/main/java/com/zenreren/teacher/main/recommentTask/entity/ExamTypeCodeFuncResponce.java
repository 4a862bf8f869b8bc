/*
 * Holds a learner's score for one exam type, with RangeList as rising level thresholds kept as
 * strings. Level, level count and top score are all worked out from that list and compared with
 * AllCScore. getRangeList fills in a default list when none was set and clears hasCognition.
 * Calling it first changes what getCurrentLevelInt, getTotalLevel and getAllScore return
 * afterwards.
 */
package com.zenreren.teacher.main.recommentTask.entity;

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
     * Starts true and becomes false only when getRangeList has to supply the default thresholds.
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
        // The default is filled in once. Later calls return the same list, which is no longer
        // null.
        if(RangeList == null){
            hasCognition = false;
            RangeList = new ArrayList<>();
            String[] temp = {"0", "5986", "7042", "8451", "9155", "10000"};
            for (int i = 0; i < temp.length; i++) {
                RangeList.add(temp[i]);
            }
        }
        return RangeList;
    }

    public int getCurrentLevelInt(){
        if(RangeList == null){
            return 0;
        }else{

            // The loop skips zero thresholds and returns the index of the first threshold above
            // the score. With the default list and a score of 7000, "0" is skipped, 5986 is not
            // above 7000, and 7042 is, so the result is 2. A score at or above every threshold
            // returns the list size, which is 6 for the default. An entry that is not a number is
            // logged and skipped, but it still counts toward the index.
            int index = 0;
            for (String b:RangeList) {
                try {
                    float score = Float.parseFloat(b);
                    if(score != 0){
                        if(AllCScore < score){
                            return index ;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                index++;
            }
            return index;
        }
    }

    public int getTotalLevel() {
        // The count is the number of thresholds minus one, so the default six entries give 5
        // levels.
        if(RangeList == null || RangeList.size() < 1){
            return 0;
        }
        return RangeList.size()-1;
    }

    public float getAllScore() {
        // The top score is the last threshold, 10000 for the default list. AllCLeval is used
        // instead when there is no list or the last entry is not a number.
        if(RangeList == null || RangeList.size() <= 0){
            return AllCLeval;
        }
        try {
            return Float.parseFloat(RangeList.get(RangeList.size() - 1));
        }catch (Exception e){
            e.printStackTrace();
            return AllCLeval;
        }

    }

    public boolean isHasCognition(){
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
