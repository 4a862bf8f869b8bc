package com.zenreren.ai.test.teacher.ui.adapter;

/**
 * A row of the score list: 0 for a student, 1 for one of the student's tests.
 */
public interface ITesting {
    int getDataType();
}
