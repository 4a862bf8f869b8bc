/*
 * Holds one marked paper for a student: order number, paper id and score, timing and method codes,
 * question list, marked answer data and chosen answers. It has getters only, so nothing in this
 * class assigns a field, and any field never assigned elsewhere reads as 0, 0.0 or null.
 */
package com.zenreren.ai.test.subject.bean.stu;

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

    public String getPaperId() {
        return PaperId;
    }

    public double getPaperScore() {
        return PaperScore;
    }

    public int getDataSourceType() {
        return DataSourceType;
    }

    public int getUsedTime() {
        return UsedTime;
    }

    public int getExamMethod() {
        return ExamMethod;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this record.
     */
    public ArrayList<Question> getQuestionList() {
        return QuestionList;
    }

    public JPaperAnswer getPaperAnswer() {
        return paperAnswer;
    }

    public ArrayList<SelectAnswerModel> getSelectAnswers() {
        return SelectAnswers;
    }

}
