package com.zenreren.ai.test.teacher.bean;

/**
 * One student of an exam room's session, as the server sends it: marking state (5 and up: marked),
 * the score, the record to open, and where and when the student sat the exam.
 */
public class TrackExamInfoFromRoom {
    private int isMarking;
    private int recordId;
    private double stuScore;
    private int taskType;
    private String paperID;
    private String studentName;
    private String studentID;
    private String className;
    private String roomOpenDate;
    private String roomOpenTime;
    private String roomName;
    private String seatName;
    private String seatIP;

    public int getIsMarking() {
        return isMarking;
    }

    public int getRecordId() {
        return recordId;
    }

    public double getStuScore() {
        return stuScore;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getPaperID() {
        return paperID;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentID() {
        return studentID;
    }

    public String getClassName() {
        return className;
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
