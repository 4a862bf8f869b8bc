package com.zenreren.personalcenter.personalCenter.sub.message.entity;

public class MessageBean {

    private String InfoSourceID;
    private String InfoSourceName;
    private String TemplateID;
    private String SortID;
    private String InfoID;
    private String InfoContent;
    private String SysID;
    private String IOSLink;
    private String AndroidLink;
    private String PCLink;
    private String PCLinkType;
    private String RemindTime;
    private String ExpireTime;
    private String ScheduleContent;
    private String AddScheduleID;

    public String getInfoSourceID() {
        return InfoSourceID;
    }

    public String getInfoSourceName() {
        return InfoSourceName;
    }

    public String getTemplateID() {
        return TemplateID;
    }

    public String getSortID() {
        return SortID;
    }

    public String getInfoID() {
        return InfoID;
    }

    public String getInfoContent() {
        return InfoContent;
    }

    public String getSysID() {
        return SysID;
    }

    public String getIOSLink() {
        return IOSLink;
    }

    public String getAndroidLink() {
        return AndroidLink;
    }

    public String getPCLink() {
        return PCLink;
    }

    public String getPCLinkType() {
        return PCLinkType;
    }

    public String getRemindTime() {
        if (RemindTime != null && RemindTime.length() >= 4) {
            return RemindTime.substring(0, RemindTime.length() - 3);
        } else {
            return RemindTime;
        }
    }

    public String getExpireTime() {
        if (ExpireTime != null && ExpireTime.length() >= 4) {
            return ExpireTime.substring(0, ExpireTime.length() - 3);
        } else {
            return ExpireTime;
        }

    }

    public String getScheduleContent() {
        return ScheduleContent;
    }

    public String getAddScheduleID() {
        return AddScheduleID;
    }
}
