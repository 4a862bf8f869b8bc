/*
 * Mutable holder for a password change request: old and new password text, a user id, an integer
 * user type, and a second new-password string kept apart from NewPwd. Fields stay null or 0 until
 * set, and no setter checks or changes its input.
 */
package com.zenreren.useraccount.securitysetting.bean;

public class UpdatePwdBean {

    private String OldPwd;
    private String NewPwd;
    private int UserType;
    private String UserID;
    /**
     * Stored on its own; nothing in this class derives it from NewPwd, so callers must set both
     * values.
     */
    private String newMD5Pwd;

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setOldPwd(String OldPwd) {
        this.OldPwd = OldPwd;
    }

    public void setNewPwd(String NewPwd) {
        this.NewPwd = NewPwd;
    }

    public String getOldPwd() {
        return OldPwd;
    }

    public String getNewPwd() {
        return NewPwd;
    }

    public int getUserType() {
        return UserType;
    }

    public String getUserID() {
        return UserID;
    }

    public String getNewMD5Pwd() {
        return newMD5Pwd;
    }

    public void setNewMD5Pwd(String newMD5Pwd) {
        this.newMD5Pwd = newMD5Pwd;
    }
}
