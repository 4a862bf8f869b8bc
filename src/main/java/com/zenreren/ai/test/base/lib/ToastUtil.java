package com.zenreren.ai.test.base.lib;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenreren.ai.test.AiApp;

/**
 * Short messages of the AI exam module, by kind. Shown on the main thread with the context the
 * host handed over in AiApp.initOther; failures and errors stay longer on screen.
 */
public class ToastUtil {

    public static void show(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void info(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void success(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void warning(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    public static void forbid(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void fail(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    public static void error(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    private static void toast(final String msg, final int duration) {
        final Context context = AiApp.getApplication();
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Global.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration).show();
            }
        });
    }
}
