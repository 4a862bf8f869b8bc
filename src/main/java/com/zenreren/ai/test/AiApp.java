package com.zenreren.ai.test;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * Entry of the AI exam module when it runs inside another app: the host hands over its
 * Application once, at start-up, so the module's helpers have a context at hand.
 */
public class AiApp {

    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    public static void initOther(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
