package com.zenreren.teacher.main.entity;

/**
 * Exam-help task item. The capitalized field names stand as they are. It has no setters, so
 * strings default to null and numbers to 0.
 */
public class ExamHelpRecommendTaskBean {

    private String TaskID;
    private String TaskName;
    private String EndDate;
    private String TeacherName;
    private int TotalCount;
    private int SubmitCount;
    private int EvaledCount;
    /**
     * A float, so 0 can mean either "no score" or a real zero average.
     */
    private float AvgScore;
    private String ExamType;

    public String getTaskID() {
        return TaskID;
    }

    public String getTaskName() {
        return TaskName;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public int getSubmitCount() {
        return SubmitCount;
    }

    public int getEvaledCount() {
        return EvaledCount;
    }

    public float getAvgScore() {
        return AvgScore;
    }

    public String getExamType() {
        return ExamType;
    }

}
