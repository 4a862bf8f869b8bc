/*
 * Holds a token, user ID, system ID, assignment ID, exam type and a list of student IDs. Every
 * field has a setter and none has a getter, so the values can only be read from the fields
 * themselves.
 */
package com.zenreren.teacher.entity.data.kaofu;

import java.util.List;

public class StuCancelSubmitBean {

    private String Token;
    private String UserID;
    private String SysID;
    private String AssignmentID;
    private String ExamType;

    private List<String> StuIDList;

    public void setToken(String token) {
        Token = token;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setSysID(String sysID) {
        SysID = sysID;
    }

    public void setAssignmentID(String assignmentID) {
        AssignmentID = assignmentID;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list show up
     * here.
     */
    public void setStuIDList(List<String> stuIDList) {
        StuIDList = stuIDList;
    }

    public void setExamType(String examType) {
        ExamType = examType;
    }
}
