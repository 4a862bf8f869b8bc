package com.zenreren.personalcenter.personalCenter.sub.message.entity;

/**
 * A request to open the target of a message or task: the sub-system id and its link data. Posted
 * on the EventBus by the message screens and handled by the main screens' launchMsgControl.
 */
public class MsgControlBean {

    private int msgType;
    private String systemId;
    private String data;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
