package com.zenreren.ai.test.teacher.bean;

import java.util.ArrayList;

/**
 * One student's results in a task, as the server sends them: the best score, whether the student
 * passed (the teacher may adjust it when isCanAdject is 1), the cheating flag (0 none,
 * 1 suspected, 2 confirmed), the final state (4: did not take part) and each test taken.
 */
public class StuTestInfoTea {
    private String studentID;
    private String studentName;
    private String className;
    private double maxScore;
    private boolean isPassExam;
    private int isCanAdject;
    private int isAdjust;
    private int isPossibleCheat;
    private int finallyState;
    private int taskType;
    private ArrayList<TestResultTea> lstTestResult;

    public String getStudentID() {
        return studentID;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getClassName() {
        return className;
    }

    public double getMaxScore() {
        return maxScore;
    }

    public boolean isPassExam() {
        return isPassExam;
    }

    public void setPassExam(boolean passExam) {
        isPassExam = passExam;
    }

    public int isCanAdject() {
        return isCanAdject;
    }

    public int getIsAdjust() {
        return isAdjust;
    }

    public void setIsAdjust(int isAdjust) {
        this.isAdjust = isAdjust;
    }

    public int getIsPossibleCheat() {
        return isPossibleCheat;
    }

    public void setIsPossibleCheat(int isPossibleCheat) {
        this.isPossibleCheat = isPossibleCheat;
    }

    public int getFinallyState() {
        return finallyState;
    }

    public int getTaskType() {
        return taskType;
    }

    public ArrayList<TestResultTea> getLstTestResult() {
        return lstTestResult;
    }

    /**
     * One test of the student: its paper, marking state (0 testing, 1 marking, 3 booked,
     * 4 absent, else marked), score, and where and when it was sat.
     */
    public static class TestResultTea {
        private String paperID;
        private String paperName;
        private int isMarking;
        private int recordId;
        private boolean isPass;
        private double stuScore;
        private String examTime;
        private String roomOpenDate;
        private String roomOpenTime;
        private String roomName;
        private String seatName;
        private String seatIP;

        public String getPaperID() {
            return paperID;
        }

        public String getPaperName() {
            return paperName;
        }

        public int getIsMarking() {
            return isMarking;
        }

        public int getRecordId() {
            return recordId;
        }

        public boolean isPass() {
            return isPass;
        }

        public double getStuScore() {
            return stuScore;
        }

        public String getExamTime() {
            return examTime;
        }

        public String getRoomOpenDate() {
            return roomOpenDate;
        }

        public String getRoomOpenTime() {
            return roomOpenTime;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getSeatName() {
            return seatName;
        }

        public String getSeatIP() {
            return seatIP;
        }
    }
}
