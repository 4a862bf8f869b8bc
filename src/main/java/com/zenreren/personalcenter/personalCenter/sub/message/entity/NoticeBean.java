package com.zenreren.personalcenter.personalCenter.sub.message.entity;

public class NoticeBean {

    private String NoticeID;
    private String NoticeTitle;
    private String ReleaseStatus;
    private String PublisherName;
    private String PublisherIdentity;
    private int IsHaveAttachment;
    private String ObjTypeList;
    private String ObjNameList;
    private String ObjUniqIDList;
    private String PublishTime;
    private String EffectTime;
    private int AlreadyReadCount;
    private int UnReadCount;
    private int IsRead;


    public String getNoticeID() {
        return NoticeID;
    }

    public String getNoticeTitle() {
        return NoticeTitle;
    }

    public String getReleaseStatus() {
        return ReleaseStatus;
    }

    public String getPublisherIdentity() {
        return PublisherIdentity;
    }

    public int getIsHaveAttachment() {
        return IsHaveAttachment;
    }

    public String getObjTypeList() {
        return ObjTypeList;
    }

    public String getObjNameList() {
        return ObjNameList;
    }

    public String getObjUniqIDList() {
        return ObjUniqIDList;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public String getEffectTime() {
        return EffectTime;
    }

    public int getAlreadyReadCount() {
        return AlreadyReadCount;
    }

    public int getUnReadCount() {
        return UnReadCount;
    }

    public String getPublisherName() {
        return PublisherName;
    }

    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }
}
