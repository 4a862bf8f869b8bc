/*
 * Holds the details of one notice, which the notice screen displays. The title, content, publisher
 * and effect time fields have only getters. The four flat attachment fields also have setters,
 * because NoticeDetailsActivity copies the first entry of attachments into them. After that copy
 * the screen reads only the flat fields, so a notice whose list is empty or null keeps whatever
 * flat attachment values it arrived with.
 */
package com.zenreren.personalcenter.personalCenter.sub.message.notification.bean;

import java.util.List;

public class NoticeDetailsBean {

    private String NoticeID;
    private String NoticeTitle;
    private String NoticeContent;
    private String PublisherName;
    private String EffectTime;
    private long AttachmentSize;
    private String AttachmentUrl;
    private String AttachmentName;
    private String AttachmentID;
    /**
     * May be null or empty; only index 0 is ever copied into the flat attachment fields.
     */
    private List<AttachmentBean> attachments;

    public String getNoticeID() {
        return NoticeID;
    }

    public String getNoticeTitle() {
        return NoticeTitle;
    }

    public String getNoticeContent() {
        return NoticeContent;
    }

    public String getPublisherName() {
        return PublisherName;
    }

    public String getAttachmentID() {
        return AttachmentID;
    }

    public String getAttachmentUrl() {
        return AttachmentUrl;
    }

    public String getAttachmentName() {
        return AttachmentName;
    }

    public long getAttachmentSize() {
        return AttachmentSize;
    }

    public String getEffectTime() {
        return EffectTime;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        AttachmentUrl = attachmentUrl;
    }

    public void setAttachmentName(String attachmentName) {
        AttachmentName = attachmentName;
    }

    public void setAttachmentSize(long attachmentSize) {
        AttachmentSize = attachmentSize;
    }

    public void setAttachmentID(String attachmentID) {
        AttachmentID = attachmentID;
    }
}
