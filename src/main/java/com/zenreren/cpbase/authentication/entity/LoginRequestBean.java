/*
 * A write-only request body: five strings are set one by one and have no getters, so they are read
 * reflectively when it is serialized. Any field left unset stays null.
 */
package com.zenreren.cpbase.authentication.entity;

/**
 * 登录请求：账号、加盐加密后的密码、设备号、业务系统id 和登录 IP。
 */
public class LoginRequestBean {

    private String UserId;
    private String Password;
    private String DeviceId;
    private String SysId;
    private String LoginIp;

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Stores exactly the string it is given; any salting or hashing has to happen before this
     * call.
     */
    public void setPassword(String password) {
        Password = password;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setSysId(String sysId) {
        SysId = sysId;
    }

    public void setLoginIp(String loginIp) {
        LoginIp = loginIp;
    }
}
