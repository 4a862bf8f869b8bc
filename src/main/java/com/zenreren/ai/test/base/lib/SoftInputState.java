package com.zenreren.ai.test.base.lib;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * The focus of the input that the soft keyboard writes into: an input takes the focus while it is
 * written in, and a touch outside it hides the keyboard.
 */
public class SoftInputState {

    private final Rect mRect = new Rect();

    public void setFocusable(EditText input, boolean focusable) {
        if (input == null) {
            return;
        }
        input.setFocusable(focusable);
        input.setFocusableInTouchMode(focusable);
        if (focusable) {
            input.requestFocus();
        } else {
            input.clearFocus();
        }
    }

    public void dispatchTouchEvent(MotionEvent event, Activity activity, EditText input) {
        if (input == null || event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        input.getGlobalVisibleRect(mRect);
        if (!mRect.contains((int) event.getRawX(), (int) event.getRawY())) {
            SoftInput.hideSoftInput(input.getWindowToken(), activity);
        }
    }
}
