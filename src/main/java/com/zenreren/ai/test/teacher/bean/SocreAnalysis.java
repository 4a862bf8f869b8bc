/*
 * Holds one class's score statistics for a task in three nested types: the outer object with
 * isOver and scoreAn, ScoreAnalysis with the summary numbers and series, and GradeDistribution for
 * each score band. The fields have getters only, so values come in through parsing and nothing is
 * computed or checked here.
 */
package com.zenreren.ai.test.teacher.bean;

import java.util.ArrayList;

/**
 * A task's score statistics for one class, as the server sends them. isOver 0 and 1 mean there is
 * nothing to count yet; otherwise scoreAn holds the statistics.
 */
public class SocreAnalysis {
    /**
     * Read isOver before scoreAn. For 0 or 1 the statistics object is not meant to be shown.
     */
    private int isOver;
    private ScoreAnalysis scoreAn;

    public int getIsOver() {
        return isOver;
    }

    public ScoreAnalysis getScoreAn() {
        return scoreAn;
    }

    public static class ScoreAnalysis {
        private double totalScore;
        private double maxScore;
        private double minScore;
        private double midScore;
        private double avgScore;
        private double stdDeviation;
        private double variance;
        /**
         * These three are kept as strings, unlike the numeric statistics, so their format or an
         * absent value arrives exactly as sent.
         */
        private String splitHalfReliability;
        private String homeWorkRelation;
        private String classPeformenceRelation;
        private ArrayList<GradeDistribution> gradeDistribution;
        /**
         * Two plain series of doubles. Each getter returns the stored list itself, which is null
         * if absent.
         */
        private ArrayList<Double> standardDistribution;
        private ArrayList<Double> normalDistribution;

        public double getTotalScore() {
            return totalScore;
        }

        public double getMaxScore() {
            return maxScore;
        }

        public double getMinScore() {
            return minScore;
        }

        public double getMidScore() {
            return midScore;
        }

        public double getAvgScore() {
            return avgScore;
        }

        public double getStdDeviation() {
            return stdDeviation;
        }

        public double getVariance() {
            return variance;
        }

        public String getSplitHalfReliability() {
            return splitHalfReliability;
        }

        public String getHomeWorkRelation() {
            return homeWorkRelation;
        }

        public String getClassPeformenceRelation() {
            return classPeformenceRelation;
        }

        public ArrayList<GradeDistribution> getGradeDistribution() {
            return gradeDistribution;
        }

        public ArrayList<Double> getStandardDistribution() {
            return standardDistribution;
        }

        public ArrayList<Double> getNormalDistribution() {
            return normalDistribution;
        }
    }

    /** One grade level: its score range, its number of students and their share (0..1). */
    public static class GradeDistribution {
        /**
         * botD and topD bound the band, num counts its students and rate is their share: 8 of 40
         * students gives rate 0.2. Nothing here checks that num and rate agree.
         */
        private double botD;
        private double topD;
        private int num;
        private double rate;

        public double getBotD() {
            return botD;
        }

        public double getTopD() {
            return topD;
        }

        public int getNum() {
            return num;
        }

        public double getRate() {
            return rate;
        }
    }
}
