package com.zenreren.ai.test.examination.bean.exam;

/**
 * The exam an outside test belongs to.
 */
public class ExamInfo {
    private String ExamID;

    public String getExamID() {
        return ExamID;
    }
}
