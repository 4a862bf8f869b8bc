/*
 * A read-only holder; Salt stays null until it is filled reflectively.
 */
package com.zenreren.cpbase.authentication.entity;

/**
 * 账号的密码盐：登录时密码与盐拼接后加密再提交。
 */
public class SaltBean {

    private String Salt;

    public String getSalt() {
        return Salt;
    }
}
