package com.zenreren.toBlibrary.entity.event;

/**
 * description：用户退出登录
 */
public class LoginOutEvent {
}
