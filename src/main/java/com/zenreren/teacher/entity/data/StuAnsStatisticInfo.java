package com.zenreren.teacher.entity.data;

/**
 * One column of GetStuAnswerStatisticApp: a subject and its students' wrong-answer rate (percent).
 */
public class StuAnsStatisticInfo {
    private String SubjectName;
    private float WrongRate;

    public String getSubjectName() {
        return SubjectName;
    }

    public float getWrongRate() {
        return WrongRate;
    }
}
