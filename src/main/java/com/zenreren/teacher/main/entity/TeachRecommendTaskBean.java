/*
 * Groups six nested task beans and an int task type into one record, storing each nested bean by
 * reference through its setter. Nothing in this class links the taskType value to which nested
 * beans are present. Any of them can be null independently of the others.
 */
package com.zenreren.teacher.main.entity;

public class TeachRecommendTaskBean {

    private KHRecommendTaskBean KHInfo;
    private PreviewRecommendTaskBean StructInfo;
    private KTRecommendTaskBean TeachingPlan;
    private ExamRecommendTaskBean AIExam;
    private AiBookRecommendTaskBean AiBook;
    private ExamHelpRecommendTaskBean TeaLastPaper;
    /**
     * TotalCount has no getter or setter in this class.
     */
    private int TotalCount;
    private int taskType;

    public KHRecommendTaskBean getKHInfo() {
        return KHInfo;
    }

    public int getTaskType() {
        return taskType;
    }

    /**
     * Stores the number as given without checking that it matches any filled nested bean.
     */
    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Assigns the reference directly, so later changes to the passed object show through
     * getKHInfo.
     */
    public void setKHInfo(KHRecommendTaskBean KHInfo) {
        this.KHInfo = KHInfo;
    }

    public PreviewRecommendTaskBean getStructInfo() {
        return StructInfo;
    }

    public void setStructInfo(PreviewRecommendTaskBean structInfo) {
        StructInfo = structInfo;
    }

    public KTRecommendTaskBean getTeachingPlan() {
        return TeachingPlan;
    }

    public void setTeachingPlan(KTRecommendTaskBean teachingPlan) {
        TeachingPlan = teachingPlan;
    }

    public ExamRecommendTaskBean getAIExam() {
        return AIExam;
    }

    public void setAIExam(ExamRecommendTaskBean AIExam) {
        this.AIExam = AIExam;
    }

    public AiBookRecommendTaskBean getAiBook() {
        return AiBook;
    }

    public void setAiBook(AiBookRecommendTaskBean aiBook) {
        AiBook = aiBook;
    }

    public ExamHelpRecommendTaskBean getTeaLastPaper() {
        return TeaLastPaper;
    }

    public void setTeaLastPaper(ExamHelpRecommendTaskBean teaLastPaper) {
        TeaLastPaper = teaLastPaper;
    }
}
