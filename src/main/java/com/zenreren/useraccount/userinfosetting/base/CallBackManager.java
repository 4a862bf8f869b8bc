/*
 * Keeps one shared instance. Its invalid call logs the error code as a warning and sets the
 * signed-in token in CurrentUser to an empty string.
 */
package com.zenreren.useraccount.userinfosetting.base;

import android.util.Log;

import com.zenreren.cpbase.authentication.base.CurrentUser;

/**
 * 用户信息模块的回调管理：接口返回令牌失效（error 3）时调用 invalid，清除已失效的令牌。
 */
public class CallBackManager {

    private static final String TAG = "CallBackManager";
    private static final CallBackManager sInstance = new CallBackManager();

    public static CallBackManager getInstance() {
        return sInstance;
    }

    public void invalid(int error) {
        Log.w(TAG, "令牌失效，error=" + error);
        // Static field, so every reader of CurrentUser.Token sees the cleared value.
        CurrentUser.Token = "";
    }
}
