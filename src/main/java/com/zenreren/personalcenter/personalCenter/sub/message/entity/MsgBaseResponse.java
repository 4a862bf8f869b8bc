package com.zenreren.personalcenter.personalCenter.sub.message.entity;

public class MsgBaseResponse<T> {

    private int Code;
    private T Data;

    public int getCode() {
        return Code;
    }

    public T getData() {
        return Data;
    }
}
