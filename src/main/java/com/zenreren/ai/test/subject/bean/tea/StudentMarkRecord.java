/*
 * Carries the same marked-paper data as a mutable bean, with a plain getter and setter for every
 * field and a toString that prints all fields in declaration order. Setters store values as given,
 * with no checks, so null, negative or duplicate entries pass through unchanged. Lists and the
 * answer object are kept by reference, so a caller that edits a list after setting it also changes
 * this record.
 */
package com.zenreren.ai.test.subject.bean.tea;

import com.zenreren.ai.test.examination.bean.exam.SelectAnswerModel;
import com.zenreren.ai.test.question.model.json.JPaperAnswer;

import java.util.ArrayList;

public class StudentMarkRecord {
    private int OrderNum;
    private String PaperId;
    private double PaperScore;
    private int DataSourceType;
    private int UsedTime;
    private int ExamMethod;
    private ArrayList<Question> QuestionList;
    private JPaperAnswer paperAnswer;//批阅答卷数据
    private ArrayList<SelectAnswerModel> SelectAnswers;


    public int getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(int orderNum) {
        OrderNum = orderNum;
    }

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String paperId) {
        PaperId = paperId;
    }

    public double getPaperScore() {
        return PaperScore;
    }

    public void setPaperScore(double paperScore) {
        PaperScore = paperScore;
    }

    public int getDataSourceType() {
        return DataSourceType;
    }

    public void setDataSourceType(int dataSourceType) {
        DataSourceType = dataSourceType;
    }

    public int getUsedTime() {
        return UsedTime;
    }

    public void setUsedTime(int usedTime) {
        UsedTime = usedTime;
    }

    public int getExamMethod() {
        return ExamMethod;
    }

    public void setExamMethod(int examMethod) {
        ExamMethod = examMethod;
    }

    public ArrayList<Question> getQuestionList() {
        return QuestionList;
    }

    /**
     * Keeps the caller's list, not a copy; passing null makes getQuestionList return null and
     * toString print null.
     */
    public void setQuestionList(ArrayList<Question> questionList) {
        QuestionList = questionList;
    }

    public JPaperAnswer getPaperAnswer() {
        return paperAnswer;
    }

    public void setPaperAnswer(JPaperAnswer paperAnswer) {
        this.paperAnswer = paperAnswer;
    }

    public ArrayList<SelectAnswerModel> getSelectAnswers() {
        return SelectAnswers;
    }

    public void setSelectAnswers(ArrayList<SelectAnswerModel> selectAnswers) {
        SelectAnswers = selectAnswers;
    }

    @Override
    public String toString() {
        // Lists print through ArrayList.toString, which calls each element's toString, and null
        // fields print as null; a record with score 85.5 and no question list shows
        // PaperScore=85.5 and QuestionList=null.
        return "StudentMarkRecord{" +
                "OrderNum=" + OrderNum +
                ", PaperId='" + PaperId + '\'' +
                ", PaperScore=" + PaperScore +
                ", DataSourceType=" + DataSourceType +
                ", UsedTime=" + UsedTime +
                ", ExamMethod=" + ExamMethod +
                ", QuestionList=" + QuestionList +
                ", paperAnswer=" + paperAnswer +
                ", SelectAnswers=" + SelectAnswers +
                '}';
    }
}
