/*
 * Mutable holder for one student's submitted answers to a task and paper: identity strings, a list
 * of free-form answers (StudentAnswer) and a list of SelectAnswerModel entries. Every scalar is
 * kept as a String, OrderNum included, and nothing is validated or converted. The getters and
 * setters hand over the same list objects they store, so changes made through a returned list show
 * up in this object. The lists stay null until a setter fills them.
 */
package com.zenreren.ai.test.examination.bean.exam;

import java.util.ArrayList;

public class OrderMark {

    private String TaskID;

    private String StuID;

    private String OrderNum;

    private String PaperID;

    private String StuName;

    private String ClassID;

    private String ClassName;

    /**
     * Stored by reference; a caller that keeps the list passed to setStuAnswers shares it with
     * this object.
     */
    private ArrayList<StudentAnswer> StuAnswers;

    /**
     * Same sharing rule as StuAnswers; the element type is also used by OutSideTest.
     */
    private ArrayList<SelectAnswerModel> SelectAnswers;


    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getStuID() {
        return StuID;
    }

    public void setStuID(String stuID) {
        StuID = stuID;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getPaperID() {
        return PaperID;
    }

    public void setPaperID(String paperID) {
        PaperID = paperID;
    }

    public String getStuName() {
        return StuName;
    }

    public void setStuName(String stuName) {
        StuName = stuName;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public ArrayList<StudentAnswer> getStuAnswers() {
        return StuAnswers;
    }

    public void setStuAnswers(ArrayList<StudentAnswer> stuAnswers) {
        StuAnswers = stuAnswers;
    }

    public ArrayList<SelectAnswerModel> getSelectAnswers() {
        return SelectAnswers;
    }

    public void setSelectAnswers(ArrayList<SelectAnswerModel> selectAnswers) {
        SelectAnswers = selectAnswers;
    }

    /**
     * Each String field is printed inside single quotes, so a null field prints as 'null' and
     * looks the same as the text null. The lists print through ArrayList.toString: StuAnswers
     * entries use StudentAnswer.toString, but SelectAnswerModel has no toString, so those entries
     * print as class name plus hash.
     */
    @Override
    public String toString() {
        return "OrderMark{" +
                "TaskID='" + TaskID + '\'' +
                ", StuID='" + StuID + '\'' +
                ", OrderNum='" + OrderNum + '\'' +
                ", PaperID='" + PaperID + '\'' +
                ", StuName='" + StuName + '\'' +
                ", ClassID='" + ClassID + '\'' +
                ", ClassName='" + ClassName + '\'' +
                ", StuAnswers=" + StuAnswers +
                ", SelectAnswers=" + SelectAnswers +
                '}';
    }

    /**
     * One answer entry, identified by QuesID together with SubQuesIndex. Both identifiers stay
     * Strings, so "1" and "01" count as different indexes.
     */
    public static class StudentAnswer {
        private String QuesID;

        private String SubQuesIndex;

        private String AnswerContent;

        public String getQuesID() {
            return QuesID;
        }

        public void setQuesID(String quesID) {
            QuesID = quesID;
        }

        public String getSubQuesIndex() {
            return SubQuesIndex;
        }

        public void setSubQuesIndex(String subQuesIndex) {
            SubQuesIndex = subQuesIndex;
        }

        public String getAnswerContent() {
            return AnswerContent;
        }

        public void setAnswerContent(String answerContent) {
            AnswerContent = answerContent;
        }

        @Override
        public String toString() {
            return "StudentAnswer{" +
                    "QuesID='" + QuesID + '\'' +
                    ", SubQuesIndex='" + SubQuesIndex + '\'' +
                    ", AnswerContent='" + AnswerContent + '\'' +
                    '}';
        }

    }
}
