/*
 * Carries the settings for opening a knowledge card from one screen to the next. KlgManager puts
 * it into an Intent as a Serializable extra, and KlgCardMainActivity reads it back. Each field is
 * a plain getter and setter pair, and closeBasicTrain has two getters.
 */
package com.zenreren.klgcourseware.entity.newKlg;

import java.io.Serializable;

/**
 * What the knowledge card screen opens with: the knowledge point, the user, whether basic training
 * is closed, and the platform address.
 */
public class KlgConfigBean implements Serializable {
    /**
     * Shown as the card title when klgName is null or empty.
     */
    private String klgCode;
    private String uniqueCode;
    /**
     * The card title; an empty value falls back to klgCode.
     */
    private String klgName;
    private String userPhoto;
    private String userName;
    private String userID;
    /**
     * Defaults to false when it is never set.
     */
    private boolean closeBasicTrain;
    private String basePlateUrl;

    public String getKlgCode() {
        return klgCode;
    }

    public void setKlgCode(String klgCode) {
        this.klgCode = klgCode;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getKlgName() {
        return klgName;
    }

    public void setKlgName(String klgName) {
        this.klgName = klgName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Reads the same field as isCloseBasicTrain.
     */
    public boolean getCloseBasicTrain() {
        return closeBasicTrain;
    }

    public boolean isCloseBasicTrain() {
        return closeBasicTrain;
    }

    public void setCloseBasicTrain(boolean closeBasicTrain) {
        this.closeBasicTrain = closeBasicTrain;
    }

    public String getBasePlateUrl() {
        return basePlateUrl;
    }

    public void setBasePlateUrl(String basePlateUrl) {
        this.basePlateUrl = basePlateUrl;
    }
}
