/*
 * LoginOperate.onLoginSuccess calls loginSuccess only while the registering activity is alive.
 */
package com.zenreren.cpbase.authentication.base;

/**
 * 登录界面登录成功后的回调。
 */
public interface LoginBack {
    void loginSuccess();
}
