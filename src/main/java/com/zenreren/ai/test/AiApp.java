package com.zenreren.ai.test;

import android.annotation.SuppressLint;
import android.app.Application;

import com.zenreren.ai.test.base.lib.Constant;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

/**
 * Entry of the AI exam module when it runs inside another app: the host hands over its
 * Application once, at start-up after sign-in, so the module's helpers have a context at hand,
 * and the module's session (Constant) takes the signed-in user and the servers of the sign-in.
 */
public class AiApp {

    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    public static void initOther(Application application) {
        sApplication = application;
        Constant.sContext = application;
        Constant.DP = application.getResources().getDisplayMetrics().density;
        Constant.sUserID = CurrentUser.UserID;
        Constant.sUserName = CurrentUser.UserName;
        Constant.sToken = CurrentUser.Token;
        Constant.sSystemAddress = HttpConnectionConstants.aiTestUrl;
        Constant.sMarkSystemAddress = HttpConnectionConstants.markUrl;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
