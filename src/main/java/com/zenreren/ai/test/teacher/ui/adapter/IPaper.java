package com.zenreren.ai.test.teacher.ui.adapter;

/**
 * A row of the paper analysis list: 1 for a kind (大题), 2 for one of its questions.
 */
public interface IPaper {
    int getDataType();
}
