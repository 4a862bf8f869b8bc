/*
 * Robolectric test that drives YsKeyboardView through synthetic touch events at the centre of each
 * key, read from the keyboard that is currently shown. It fills a plain AppCompat activity with
 * the layout KeyBoardUtil names and puts a YsEditText in its answer container. It waits for the
 * keyboards to load, opens the keyboard for the field, and checks the field's text after each key.
 * The view is laid out again after every keyboard switch so that taps land on the new keys. It
 * ends by reopening in NO_ORAL_ENTER mode.
 */
package org.zenreren.soft.input.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.zenreren.soft.input.R;

/**
 * The soft keyboard on a screen that holds it and a YsEditText: its keys type into the field, shift
 * and the symbol key switch keyboards, delete removes, the hide key hides it; the field's
 * KeyboardMode decides which keys the keyboard has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "nokeys")
public class YsKeyboardViewTest {

    /**
     * Matches on each key's first code, its primary one; returns null when the keyboard shown has
     * no such key.
     */
    private static Keyboard.Key key(YsKeyboardView keyboard, int code) {
        for (Keyboard.Key k : keyboard.getKeyboard().getKeys()) {
            if (k.codes[0] == code) return k;
        }
        return null;
    }

    private static void tap(YsKeyboardView keyboard, int code) {
        Keyboard.Key k = key(keyboard, code);
        assertNotNull("no key " + code, k);
        // Key positions are relative to the view's content area, so padding is added to the key's
        // centre.
        float x = keyboard.getPaddingLeft() + k.x + k.width / 2f;
        float y = keyboard.getPaddingTop() + k.y + k.height / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make an ordinary press; idling afterwards
        // runs whatever the key handling posted.
        keyboard.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboard.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(View view) {
        // Exactly 1080 px wide and unspecified in height, so the view picks its own height for the
        // keyboard now shown.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void keysTypeSwitchDeleteAndHide() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // An AppCompat theme has to be in place before setup creates the activity's views.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        // Replaces the activity's content after setup with the layout that holds the keyboard and
        // the answer container.
        activity.setContentView(KeyBoardUtil.getContentId());
        YsEditText edit = new YsEditText(activity);
        ((ViewGroup) activity.findViewById(KeyBoardUtil.getAnswerContentId())).addView(edit);
        YsKeyboardView keyboard = activity.findViewById(R.id.ys_keyboard);
        assertEquals(View.GONE, keyboard.getVisibility());
        Thread.sleep(1500); // the keyboards are read from XML on a thread of their own

        KeyBoardUtil.openSoftInput(activity, edit);
        assertTrue(KeyBoardUtil.isKeyboardVisible(activity));
        layOut(keyboard);
        assertNotNull(key(keyboard, -7)); // NORMAL has the oral key

        tap(keyboard, 'h');
        tap(keyboard, 'i');
        // After shift the upper-case keys are found by their own codes, so 'A' below is looked up
        // on the new keyboard.
        tap(keyboard, -1); // shift: the upper-case keyboard
        layOut(keyboard);
        tap(keyboard, 'A');
        assertEquals("hiA", edit.getText().toString());

        tap(keyboard, -5); // delete
        assertEquals("hi", edit.getText().toString());

        tap(keyboard, -2); // symbols
        layOut(keyboard);
        tap(keyboard, '7');
        assertEquals("hi7", edit.getText().toString());

        tap(keyboard, -3); // hide
        assertFalse(KeyBoardUtil.isKeyboardVisible(activity));

        // Reopening in NO_ORAL_ENTER mode swaps the keyboard; the field keeps its text, so 'z' is
        // appended to it.
        KeyBoardUtil.openSoftInput(activity, edit, KeyboardMode.NO_ORAL_ENTER);
        layOut(keyboard);
        assertEquals(null, key(keyboard, -7));
        assertEquals(null, key(keyboard, -8));
        tap(keyboard, 'z');
        assertEquals("hi7z", edit.getText().toString());
    }
}
