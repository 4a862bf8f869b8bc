package com.zenreren.ai.test.teacher.bean;

import java.util.ArrayList;

/**
 * A task's paper analysis for one class and paper, as the server sends it. isOver 0: not finished,
 * 1: no answers yet; otherwise the paper's header and the score of each kind and question.
 */
public class PaperAnalysisInfo {
    private int isOver;
    private PaperInfo paperInfo;
    private ArrayList<KindQuestion> kindQuestions;

    public int getIsOver() {
        return isOver;
    }

    public PaperInfo getPaperInfo() {
        return paperInfo;
    }

    public ArrayList<KindQuestion> getKindQuestions() {
        return kindQuestions;
    }

    public static class PaperInfo {
        private String paperName;
        private int kindNum;
        private int indexNum;
        private double paperTotal;

        public String getPaperName() {
            return paperName;
        }

        public int getKindNum() {
            return kindNum;
        }

        public int getIndexNum() {
            return indexNum;
        }

        public double getPaperTotal() {
            return paperTotal;
        }
    }

    /** One kind (大题): its number, name, full score and questions. */
    public static class KindQuestion {
        private int kindIndex;
        private String kindName;
        private double totalScore;
        private ArrayList<IndexQuestion> indexQuestions;

        public int getKindIndex() {
            return kindIndex;
        }

        public String getKindName() {
            return kindName;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public ArrayList<IndexQuestion> getIndexQuestions() {
            return indexQuestions;
        }
    }

    /** One question: its number, full score and the class's average score. */
    public static class IndexQuestion {
        private int index;
        private double totalScore;
        private double avgScore;

        public int getIndex() {
            return index;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public double getAvgScore() {
            return avgScore;
        }
    }
}
