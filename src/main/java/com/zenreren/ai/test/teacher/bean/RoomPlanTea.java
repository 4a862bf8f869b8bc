package com.zenreren.ai.test.teacher.bean;

/**
 * One exam session (场次) of a room as the server sends it: its id, state (0 not started,
 * 1 testing, 2 ended), date and times, and its students: expected, present and passed.
 */
public class RoomPlanTea {
    private String roomPlanID;
    private int roomState;
    private String openDate;
    private String startTime;
    private String endTime;
    private int stuNum;
    private int testNum;
    private int passNum;

    public String getRoomPlanID() {
        return roomPlanID;
    }

    public int getRoomState() {
        return roomState;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStuNum() {
        return stuNum;
    }

    public int getTestNum() {
        return testNum;
    }

    public int getPassNum() {
        return passNum;
    }
}
