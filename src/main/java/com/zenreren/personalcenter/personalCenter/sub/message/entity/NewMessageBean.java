package com.zenreren.personalcenter.personalCenter.sub.message.entity;

public class NewMessageBean {

    private int msgType;
    private MessageBean messageBean;
    private NoticeBean noticeBean;
    private MsgTaskInfo msgTaskInfo;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public MessageBean getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(MessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public NoticeBean getNoticeBean() {
        return noticeBean;
    }

    public void setNoticeBean(NoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }

    public MsgTaskInfo getMsgTaskInfo() {
        return msgTaskInfo;
    }

    public void setMsgTaskInfo(MsgTaskInfo msgTaskInfo) {
        this.msgTaskInfo = msgTaskInfo;
    }
}
