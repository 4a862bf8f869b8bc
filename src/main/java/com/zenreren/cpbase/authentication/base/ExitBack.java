/*
 * LoginOperate.onLoginExit calls exit on the registered callback at most once.
 */
package com.zenreren.cpbase.authentication.base;

/**
 * 登录界面退出（未登录）时的回调。
 */
public interface ExitBack {
    void exit();
}
