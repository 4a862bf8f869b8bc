package com.zenreren.ai.test.examination.bean.exam;

/**
 * The exam an outside test belongs to: its id, its marking task and how many times the student
 * has taken it.
 */
public class ExamInfo {
    private String ExamID;
    private String MarkID;
    private int StuTestTimes;

    public String getExamID() {
        return ExamID;
    }

    public String getMarkID() {
        return MarkID;
    }

    public int getStuTestTimes() {
        return StuTestTimes;
    }
}
