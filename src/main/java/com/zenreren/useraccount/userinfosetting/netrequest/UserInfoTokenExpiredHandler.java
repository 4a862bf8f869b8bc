/*
 * Passes the context to the network layer's TokenExpiredHandler and adds nothing, so the user
 * information module can use it under its own name.
 */
package com.zenreren.useraccount.userinfosetting.netrequest;

import android.content.Context;

import zenreren.com.net.errorhandlers.TokenExpiredHandler;

/**
 * 用户信息模块的令牌失效处理，与网络层的 TokenExpiredHandler 相同。
 */
public class UserInfoTokenExpiredHandler<T> extends TokenExpiredHandler<T> {

    public UserInfoTokenExpiredHandler(Context context) {
        super(context);
    }
}
