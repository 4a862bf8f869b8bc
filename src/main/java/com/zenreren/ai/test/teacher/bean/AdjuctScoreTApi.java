package com.zenreren.ai.test.teacher.bean;

/**
 * The body of a pass-state adjustment: which student of which exam, and the new state.
 */
public class AdjuctScoreTApi {
    private String examID;
    private String studentID;
    private boolean changePass;

    public String getExamID() {
        return examID;
    }

    public void setExamID(String examID) {
        this.examID = examID;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public boolean getChangePass() {
        return changePass;
    }

    public void setChangePass(boolean changePass) {
        this.changePass = changePass;
    }
}
