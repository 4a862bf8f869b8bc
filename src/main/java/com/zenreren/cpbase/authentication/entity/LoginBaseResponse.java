/*
 * A generic envelope whose payload type T is fixed at each use. With no setters, an unfilled
 * instance reads Code 0, the success value, and a null Msg and Data.
 */
package com.zenreren.cpbase.authentication.entity;

/**
 * 登录平台接口的统一返回：Code 为 0 表示成功，否则 Msg 带出错信息。
 */
public class LoginBaseResponse<T> {

    private int Code;
    private String Msg;
    private T Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public T getData() {
        return Data;
    }
}
