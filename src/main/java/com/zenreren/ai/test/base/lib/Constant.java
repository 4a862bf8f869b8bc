package com.zenreren.ai.test.base.lib;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The AI exam module's session: the signed-in user, the servers of the exam (751) and marking
 * systems, the screen density. AiApp.initOther fills them when the host hands over its
 * Application after sign-in.
 */
public class Constant {

    @SuppressLint("StaticFieldLeak")
    public static Context sContext;

    /** Pixels of one dp. */
    public static float DP = 1f;

    public static String sUserID;
    public static String sUserName;
    public static String sToken;

    /** The exam system's server address (ends with "/"). */
    public static String sSystemAddress;
    /** The marking system's server address (ends with "/"). */
    public static String sMarkSystemAddress;

    /** Cleared while an exam is being answered, so no notification interrupts it. */
    public static boolean sCanOpenNotification = true;
}
