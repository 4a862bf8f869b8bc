package com.zenreren.answer.util;

import android.view.View;

/**
 * The answering screens' entry to the keyboard-resize workaround, which lives in
 * {@link zenreren.com.learningbaselib.utils.AndroidBug5497Workaround}.
 */
public final class AndroidBug5497Workaround {

    private AndroidBug5497Workaround() {
    }

    public static void assistActivity(View content) {
        zenreren.com.learningbaselib.utils.AndroidBug5497Workaround.assistActivity(content);
    }
}
