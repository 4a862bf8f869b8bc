package com.zenreren.ai.test.teacher.bean.session;

import com.zenreren.ai.test.teacher.bean.RoomPlanTea;
import com.zenreren.ai.test.teacher.ui.adapter.ISession;

/**
 * The session list's row of one session: the texts it shows (a null text hides its view), its
 * state, its place among the sessions of its date (index of total) and the session itself.
 */
public class SessionInfo implements ISession {
    private final RoomPlanTea roomPlanTea;
    private final String duration;
    private final String examNumMsg;
    private final String passNumMsg;
    private final String leftBtn;
    private final String rightBtn;
    private final int state;
    private final int index;
    private final int total;

    public SessionInfo(RoomPlanTea roomPlanTea, String duration, String examNumMsg, String passNumMsg,
                       String leftBtn, String rightBtn, int state, int index, int total) {
        this.roomPlanTea = roomPlanTea;
        this.duration = duration;
        this.examNumMsg = examNumMsg;
        this.passNumMsg = passNumMsg;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.state = state;
        this.index = index;
        this.total = total;
    }

    public RoomPlanTea getRoomPlanTea() {
        return roomPlanTea;
    }

    public String getDuration() {
        return duration;
    }

    public String getExamNumMsg() {
        return examNumMsg;
    }

    public String getPassNumMsg() {
        return passNumMsg;
    }

    public String getLeftBtn() {
        return leftBtn;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    public int getState() {
        return state;
    }

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int getDataType() {
        return 1;
    }
}
