/*
 * Carries the parameters of an FAQ search request: key, context, user type, school ID and terminal
 * type. It has only setters, so its private fields can be read only by reflection, such as a JSON
 * serializer. terminalType starts as "toB" unless it is overwritten.
 */
package com.zenreren.personalcenter.personalCenter.sub.message.notification.bean;

public class FAQRequestBean {

    private String SearchKey;
    private String Context;
    private int UserType;
    private String SchoolID;
    private String terminalType = "toB";


    public void setSearchKey(String SearchKey) {
        this.SearchKey = SearchKey;
    }

    public void setContext(String Context) {
        this.Context = Context;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setSchoolID(String SchoolID) {
        this.SchoolID = SchoolID;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
