package com.zenreren.personalcenter.personalCenter.sub.message.entity;

public class MsgUnReadCount {

    private int SysUnReadCount;
    private int TaskUnReadCount;
    private int informationUnReadCount;

    public int getSysUnReadCount() {
        return SysUnReadCount;
    }

    public int getTaskUnReadCount() {
        return TaskUnReadCount;
    }

    public void setSysUnReadCount(int sysUnReadCount) {
        SysUnReadCount = sysUnReadCount;
    }

    public void setTaskUnReadCount(int taskUnReadCount) {
        TaskUnReadCount = taskUnReadCount;
    }

    public int getInformationUnReadCount() {
        return informationUnReadCount;
    }

    public void setInformationUnReadCount(int informationUnReadCount) {
        this.informationUnReadCount = informationUnReadCount;
    }
}
