/*
 * Serializable holder for one exam type's scores, whose setters and getters normalize what they
 * receive. The level count is clamped to 4 or 5 when read. Cumulative weight strings become
 * per-level percentage widths, and range strings become truncated integers. The level label is
 * derived from the current level index and the clamped count. Parse failures leave empty lists
 * instead of throwing.
 */
package com.zenreren.personalcenter.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamTypeBean implements Serializable {
    private String examtypeName;//测评类型名称
    private String examtypeID;//测评类型ID
    private float totalScore;//总分
    private float currentCognitionScore;//当前认知分
    private int currentLeval;//当前认知等级 0 1 2 3 4
    /**
     * Stored as given; getTotalLevel clamps it on read, so an unset 0 reads as 4 and 7 reads as 5.
     */
    private int totalLevel;//总的认知等级
    /**
     * Holds the per-level widths computed by setLevalWeightList, not the raw weights, and stays
     * null until that setter runs.
     */
    private List<Integer> levalWeightList;//等级权重
    private List<Integer> rangeListList;//等级权重区域
    private String currentLevelStr;//当前等级字符串
    private boolean hasCognition;//是否有认知分

    public String getExamtypeName() {
        return examtypeName;
    }

    public void setExamtypeName(String examtypeName) {
        this.examtypeName = examtypeName;
    }

    public String getExamtypeID() {
        return examtypeID;
    }

    public void setExamtypeID(String examtypeID) {
        this.examtypeID = examtypeID;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public float getCurrentCognitionScore() {
        return currentCognitionScore;
    }

    public void setCurrentCognitionScore(float currentCognitionScore) {
        this.currentCognitionScore = currentCognitionScore;
    }

    public int getCurrentLeval() {
        return currentLeval;
    }

    public void setCurrentLeval(int currentLeval) {
        this.currentLeval = currentLeval;
    }

    public int getTotalLevel() {
        if (totalLevel > 5) {
            return 5;
        }

        if (totalLevel < 4) {
            return 4;
        }

        return totalLevel;
    }

    public void setTotalLevel(int totalLevel) {
        this.totalLevel = totalLevel;
    }

    public List<Integer> getLevalWeightList() {
        return levalWeightList;
    }

    /**
     * Each entry after the first is reduced by its predecessor and scaled by the last entry. The
     * list must be non-null. Fewer than five entries, or any unparseable entry, leaves an empty
     * list.
     */
    public void setLevalWeightList(List<String> weightList) {
        if (weightList.size() < 5) {
            levalWeightList = new ArrayList<>();
            return;
        }

        if (weightList.size() == 5 || weightList.size() == 6) {//等级分五分或六分
            try {
                List<Integer> levalList = new ArrayList<>();
                float totalWeightValue = Float.parseFloat(weightList.get(weightList.size() - 1));
                float preWeightValue = Float.parseFloat(weightList.get(0));
                for (int i = 1; i < weightList.size(); i++) {
                    float currentWeightValue = Float.parseFloat(weightList.get(i));
                    // Example: [0, 20, 50, 80, 100] gives a total of 100 and widths 20, 30, 30,
                    // 20. The int cast truncates, so the widths can sum to under 100. A last entry
                    // of 0 throws nothing: the float result is infinity or NaN, which the cast
                    // turns into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
                    int currentLeval = (int) ((currentWeightValue - preWeightValue) * 100 / totalWeightValue);
                    levalList.add(currentLeval);
                    preWeightValue = currentWeightValue;
                }

                levalWeightList = levalList;
            } catch (Exception ex) {
                ex.printStackTrace();
                levalWeightList = new ArrayList<>();
            }
        } else {
            try {
                List<Integer> levalList = new ArrayList<>();
                float totalWeightValue = Float.parseFloat(weightList.get(weightList.size() - 1));
                float preWeightValue = Float.parseFloat(weightList.get(0));
                for (int i = 1; i < weightList.size(); i++) {
                    float currentWeightValue = Float.parseFloat(weightList.get(i));
                    int currentLeval = (int) ((currentWeightValue - preWeightValue) * 100 / totalWeightValue);
                    levalList.add(currentLeval);
                    preWeightValue = currentWeightValue;
                }

                // Widths past the fifth are summed into one sixth entry. Example: [0, 10, 20, 40,
                // 60, 80, 90, 100] gives 10, 10, 20, 20, 20, 10, 10, which becomes 10, 10, 20, 20,
                // 20, 20.
                if (levalList.size() > 5) {
                    int six = 0;
                    int begin = 5;
                    while (begin < levalList.size()) {
                        six += levalList.get(begin);
                        begin++;
                    }

                    List<Integer> list = new ArrayList<>(levalList.subList(0, 5));
                    list.add(six);
                    levalWeightList = list;
                } else {
                    levalWeightList = levalList;
                }


            } catch (Exception ex) {
                ex.printStackTrace();
                levalWeightList = new ArrayList<>();
            }
        }
    }

    /**
     * The label uses the clamped level count. With five levels, indices 0 to 3 give E+ to B+; with
     * four, 0 to 2 give D+ to B+; any other index, including a negative one, gives A+.
     */
    public String getCurrentLevelStr() {
        if (getTotalLevel() == 5) {//五个等级
            switch (getCurrentLeval()) {
                case 0: {
                    return "E+";
                }
                case 1: {
                    return "D+";
                }
                case 2: {
                    return "C+";
                }
                case 3: {
                    return "B+";
                }
                default: {
                    return "A+";
                }
            }
        } else if (getTotalLevel() == 4) {//四个等级
            switch (getCurrentLeval()) {
                case 0: {
                    return "D+";
                }
                case 1: {
                    return "C+";
                }
                case 2: {
                    return "B+";
                }
                default: {
                    return "A+";
                }
            }
        } else {
            return "A+";
        }
    }

    public List<Integer> getRangeListList() {
        return rangeListList;
    }

    /**
     * A null list yields an empty list. Each entry is parsed as a float and truncated toward zero,
     * so "12.9" becomes 12 and "-1.5" becomes -1.
     */
    public void setRangeListList(List<String> rangeListList) {
        List<Integer> list = new ArrayList<>();
        if (rangeListList != null) {
            for (String it : rangeListList) {
                try {
                    int ii = (int) Float.parseFloat(it);
                    list.add(ii);
                } catch (Exception ex) {
                    // An unparseable entry is skipped rather than failing the whole list, so later
                    // values move to lower indices.
                    ex.printStackTrace();
                }
            }
        }

        this.rangeListList = list;
    }

    public boolean isHasCognition() {
        return hasCognition;
    }

    public void setHasCognition(boolean hasCognition) {
        this.hasCognition = hasCognition;
    }
}
