package com.zenreren.ai.test.subject.bean.stu;

/**
 * The answer of GetStuPaperInfoMobilePhone: the student's mark record and the address of the
 * paper, whose folder also holds the paper audio.
 */
public class PaperData {
    private StudentMarkRecord StuMarkRecord;
    private String PaperAddress;

    public StudentMarkRecord getStuMarkRecord() {
        return StuMarkRecord;
    }

    public String getPaperAddress() {
        return PaperAddress;
    }
}
