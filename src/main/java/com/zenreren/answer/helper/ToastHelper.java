package com.zenreren.answer.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. The type says what the message is (0 plain, 1 success, 2 failure); it is shown as
 * a prefix mark so the three read differently.
 */
public class ToastHelper {

    public static void showToast(Context context, int type, String msg) {
        if (context == null || msg == null) {
            return;
        }
        String text;
        if (type == 1) {
            text = "✓ " + msg;
        } else if (type == 2) {
            text = "✗ " + msg;
        } else {
            text = msg;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
