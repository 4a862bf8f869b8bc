/*
 * Keeps one shared instance over a private SharedPreferences file and writes the privacy-agreement
 * flag into it.
 */
package com.zenreren.aiLessonPreparatio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用偏好设置：记录用户是否同意了隐私协议。
 */
public class MyPreferences {
    private static final String SP_NAME = "ai_lesson_preferences";
    private static final String KEY_AGREE_PRIVACY_AGREEMENT = "agree_privacy_agreement";

    private static MyPreferences sInstance;

    private final SharedPreferences mPreferences;

    private MyPreferences(Context context) {
        // Using the application context keeps the singleton from holding on to the caller's
        // Activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MyPreferences getInstance(Context context) {
        if (sInstance == null) {
            // Only the first caller's context is used; contexts passed later are ignored.
            sInstance = new MyPreferences(context);
        }
        return sInstance;
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        mPreferences.edit().putBoolean(KEY_AGREE_PRIVACY_AGREEMENT, agree).apply();
    }
}
