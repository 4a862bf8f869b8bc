package com.zenreren.teacher.entity.data.teachMaterial;

import java.util.List;

/**
 * Answer of the teaching-material API: a class's results of a consolidation exercise, the submitted
 * count of the class and each student's score.
 */
public class TeaMaterialConsolidationResultInfo {
    private int submitCount;
    private int totalCount;
    private float averageScore;
    private List<StuScore> stuList;

    public int getSubmitCount() {
        return submitCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public float getAverageScore() {
        return averageScore;
    }

    public List<StuScore> getStuList() {
        return stuList;
    }

    public static class StuScore {
        private String stuName;
        private float score;

        public String getStuName() {
            return stuName;
        }

        public float getScore() {
            return score;
        }
    }
}
