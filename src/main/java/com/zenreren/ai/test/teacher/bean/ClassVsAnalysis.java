package com.zenreren.ai.test.teacher.bean;

/**
 * One class's results in a task's class comparison, as the server sends them: its scores and
 * its pass and excellence rates (0 to 1).
 */
public class ClassVsAnalysis {
    private String classID;
    private String className;
    private double avgScore;
    private double maxScore;
    private double minScore;
    private double passRate;
    private double excellentRate;

    public String getClassID() {
        return classID;
    }

    public String getClassName() {
        return className;
    }

    public double getAvgScore() {
        return avgScore;
    }

    public double getMaxScore() {
        return maxScore;
    }

    public double getMinScore() {
        return minScore;
    }

    public double getPassRate() {
        return passRate;
    }

    public double getExcellentRate() {
        return excellentRate;
    }
}
