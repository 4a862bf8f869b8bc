package com.zenreren.personalcenter.personalCenter.sub.message.entity;

public class MsgTaskInfo {

    private String MsgID;
    private String SysID;
    private String SysName;
    private String Message;
    private boolean IsRead;
    private String PCLink;
    private String MobileLink;
    private String TaskEndTime;
    private String CreateTime;

    public String getSysID() {
        return SysID;
    }

    public String getSysName() {
        return SysName;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isRead() {
        return IsRead;
    }

    public String getPCLink() {
        return PCLink;
    }

    public String getMobileLink() {
        return MobileLink;
    }

    public String getTaskEndTime() {
        if (TaskEndTime != null && TaskEndTime.length() >= 4) {
            return TaskEndTime.substring(0, TaskEndTime.length() - 3).replace("T", " ");
        } else {
            return TaskEndTime;
        }
    }

    public String getCreateTime() {
        if (CreateTime != null && CreateTime.length() >= 4) {
            return CreateTime.substring(0, CreateTime.length() - 3).replace("T", " ");
        } else {
            return CreateTime;
        }
    }

    public String getMsgID() {
        return MsgID;
    }
}
