/*
 * Collects query values: user, school, course, subject, term, class and search text. They are set
 * through the full constructor or one by one through setters. Nothing in this class reads them
 * back, since it has no getters.
 */
package com.zenreren.teacher.main.recommentTask.entity;

public class LastTaskBean {

    private String Token;
    private String UserID;
    private String SearchText;
    private String CourseCode;
    private String VersionCode;
    private String SubjectID;
    private String SchoolID;

    private String Term;

    private String CourseClassID;

    /**
     * The empty constructor leaves every field null until a setter fills it.
     */
    public LastTaskBean(){

    }

    /**
     * All nine arguments are Strings, so putting two of them in the wrong order still compiles and
     * quietly stores values in the wrong fields.
     */
    public LastTaskBean(String token, String userID, String searchText, String courseCode, String versionCode, String subjectID, String schoolID, String term, String courseClassID) {
        Token = token;
        UserID = userID;
        SearchText = searchText;
        CourseCode = courseCode;
        VersionCode = versionCode;
        SubjectID = subjectID;
        SchoolID = schoolID;
        Term = term;
        CourseClassID = courseClassID;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setSearchText(String searchText) {
        SearchText = searchText;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public void setVersionCode(String versionCode) {
        VersionCode = versionCode;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setTerm(String term) {
        Term = term;
    }

    public void setCourseClassID(String courseClassID) {
        CourseClassID = courseClassID;
    }
}
