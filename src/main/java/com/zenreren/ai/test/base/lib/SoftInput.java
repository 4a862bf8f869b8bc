/*
 * Asks the input method service to hide the keyboard shown for the given window; a null token or
 * context, or no service, does nothing.
 */
package com.zenreren.ai.test.base.lib;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class SoftInput {

    public static void hideSoftInput(IBinder windowToken, Context context) {
        if (windowToken == null || context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
