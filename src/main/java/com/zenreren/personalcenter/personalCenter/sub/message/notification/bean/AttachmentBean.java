package com.zenreren.personalcenter.personalCenter.sub.message.notification.bean;

/**
 * One attachment of a notice detail (an entry of NoticeDetailsBean.attachments).
 */
public class AttachmentBean {

    private String AttachmentId;
    private String Name;
    private String Url;
    private long Size;

    public String getAttachmentId() {
        return AttachmentId;
    }

    public String getName() {
        return Name;
    }

    public String getUrl() {
        return Url;
    }

    public long getSize() {
        return Size;
    }
}
