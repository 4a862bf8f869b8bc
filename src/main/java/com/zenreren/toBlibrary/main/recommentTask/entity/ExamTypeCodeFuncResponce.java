/*
 * Holds a score and the boundaries of its grade bands, and works out which band the score falls
 * in, how many bands there are and the top score. Once RangeList is set, the level, total and
 * top-score methods all read it directly.
 */
package com.zenreren.toBlibrary.main.recommentTask.entity;

import java.util.ArrayList;
import java.util.List;

public class ExamTypeCodeFuncResponce {
    private String ActID;
    private String ExamTypeCode;
    private String ExamTypeName;
    private float AllCScore;
    private float AllCLeval;

    /**
     * 成绩等级对应的分段
     * */
    private List<String> RangeList;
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

    /**
     * When no bands were supplied, this fills in a fixed default list and clears hasCognition,
     * which marks the data as defaulted. getCurrentLevelInt, getTotalLevel and getAllScore see
     * those defaults only after this method has run once. Before that they treat the list as
     * absent.
     */
    public List<String> getRangeList() {
        if (RangeList == null){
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

    /**
     * AllCScore 处于等级的第几级
     * */
    public int getCurrentLevelInt(){
        // With no list at all, the level is 0.
        if (RangeList == null){
            return 0;
        }
        int index = 0;
        for (String str:RangeList){
            try {
                float score = Float.parseFloat(str);
                // Zero boundaries are skipped without advancing the index. With
                // ["0","60","80","100"] and a score of 75: "0" is skipped, "60" is not above 75 so
                // the index becomes 1, and "80" is above 75, so 1 is returned.
                if (score == 0){
                    continue;
                }
                // The first boundary above the score ends the search. A score at or above every
                // boundary walks the whole list and returns the final index, which is 3 in the
                // example.
                if (AllCScore < score) {
                    return index;
                }
            }catch (Exception e){
                // An entry that cannot be parsed is logged and still advances the index.
                e.printStackTrace();
            }
            index ++;
        }
        return index;
    }

    public int getTotalLevel(){
        // Number of bands: boundaries minus one, so four boundaries give 3. An empty or null list
        // gives 0.
        return RangeList == null || RangeList.size() < 1? 0 : RangeList.size() - 1;
    }

    /**
     * The last boundary is taken as the top score. With no list, or if that entry cannot be
     * parsed, AllCLeval is returned instead.
     */
    public float getAllScore(){
        if (RangeList != null && RangeList.size()>0){
            try {
                return Float.parseFloat(RangeList.get(RangeList.size() - 1));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return AllCLeval;
    }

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
