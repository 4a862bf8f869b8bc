package com.zenreren.ai.test.teacher.ui.adapter;

/**
 * A row of the session list: 0 for a date header, 1 for a session.
 */
public interface ISession {
    int getDataType();
}
