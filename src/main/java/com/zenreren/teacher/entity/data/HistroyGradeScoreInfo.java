package com.zenreren.teacher.entity.data;

import java.util.List;

/**
 * Answer of GetClassCorrectAnsRateInfoApp: the class's correct-answer rate (percent) of its recent
 * AI homework, oldest first, for the follow list's 历史得分率 chart.
 */
public class HistroyGradeScoreInfo {
    private List<CorrectAnsRateInfo> CorrectAnsRateList;

    public List<CorrectAnsRateInfo> getCorrectAnsRateList() {
        return CorrectAnsRateList;
    }

    public static class CorrectAnsRateInfo {
        private String AssignmentName;
        private float CorrectAnsRate;

        public String getAssignmentName() {
            return AssignmentName;
        }

        public float getCorrectAnsRate() {
            return CorrectAnsRate;
        }
    }
}
