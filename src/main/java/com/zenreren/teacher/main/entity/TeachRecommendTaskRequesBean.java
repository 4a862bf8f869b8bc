/*
 * Collects five request strings, each with a getter and setter, stored and returned without
 * validation, so null or empty values pass through unchanged.
 */
package com.zenreren.teacher.main.entity;

public class TeachRecommendTaskRequesBean {
    /**
     * The field names start with capital letters, so each setter assigns through the field name
     * alone, without needing a this. prefix.
     */
    private String Token;
    private String TeachID;
    private String SchoolID;
    private String SubjectID;
    private String Term;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getTeachID() {
        return TeachID;
    }

    public void setTeachID(String teachID) {
        TeachID = teachID;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getTerm() {
        return Term;
    }

    public void setTerm(String term) {
        Term = term;
    }
}
