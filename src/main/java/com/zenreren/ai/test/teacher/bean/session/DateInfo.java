package com.zenreren.ai.test.teacher.bean.session;

import com.zenreren.ai.test.teacher.ui.adapter.ISession;

/**
 * The session list's header row of one date.
 */
public class DateInfo implements ISession {
    private final String date;

    public DateInfo(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getDataType() {
        return 0;
    }
}
