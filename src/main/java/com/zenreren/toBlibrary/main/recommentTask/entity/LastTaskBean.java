/*
 * Request parameters for a latest-task query. Values are filled in either through setters or all
 * at once through the full constructor. The class declares no getters, so its fields are never
 * read within the class itself.
 */
package com.zenreren.toBlibrary.main.recommentTask.entity;

public class LastTaskBean {
    private String CourseClassID;

    private String Token;

    private String UserID;

    private String SearchText;

    private String CourseCode;

    private String VersionCode;

    //学科id
    private String SubjectID;

    //学校id
    private String SchoolID;

    private String Term;

    /**
     * Each setter overwrites one field, so a bean made with the no-argument constructor can be
     * filled in bit by bit. Fields that are never set stay null.
     */
    public void setToken(String token){
        this.Token = token;
    }

    public void setUserID(String userID){
        this.UserID = userID;
    }

    public void setSearchText(String searchText){
        this.SearchText = searchText;
    }

    public void setCourseCode(String courseCode){
        this.CourseCode = courseCode;
    }

    public void setVersionCode(String versionCode){
        this.VersionCode = versionCode;
    }

    public void setSubjectID(String subjectID){
        this.SubjectID = subjectID;
    }

    public void setSchoolID(String schoolID){
        this.SchoolID = schoolID;
    }

    public void setTerm(String term){
        this.Term = term;
    }

    public void setCourseClassID(String courseClassID) {
        CourseClassID = courseClassID;
    }

    public LastTaskBean() {
    }

    /**
     * The argument order is not the field order: the course class ID, the first field, is the last
     * argument. Passing values in field order would put each one into the wrong field.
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
}
