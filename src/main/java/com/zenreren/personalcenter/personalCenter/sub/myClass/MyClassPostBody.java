/*
 * Request payload for one class's ranking, filled in by MyClassPresenter.requestInfo from the
 * class ID, exam type code, the current user's school ID and token, and the stored subject ID. It
 * holds plain values with getters and setters and performs no checks.
 */
package com.zenreren.personalcenter.personalCenter.sub.myClass;

public class MyClassPostBody {
    private String CourseClassID;
    private String ExamTypeCode;
    private String SchoolID;
    private String Token;
    private String SubjectID;

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getToken() {
        return Token;
    }

    public String getCourseClassID() {
        return CourseClassID;
    }

    public void setCourseClassID(String courseClassID) {
        CourseClassID = courseClassID;
    }

    public String getExamTypeCode() {
        return ExamTypeCode;
    }

    public void setExamTypeCode(String examTypeCode) {
        ExamTypeCode = examTypeCode;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

}
