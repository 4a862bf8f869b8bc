/*
 * Checks two behaviours of BaseVBActivity on a minimal subclass built with the empty view's
 * binding. The first exit request only shows a toast. isShouldHideKeyboard asks to hide the
 * keyboard only for a touch outside the bounds of a focused EditText.
 */
package com.zenreren.znbkk.base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zenreren.znbkk.base.databinding.ViewEmptyBinding;
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseVBActivityTest {

    /** The smallest screen on BaseVBActivity: the empty view's binding, no view model. */
    public static class EmptyActivity extends BaseVBActivity<BaseViewModel, ViewEmptyBinding> {
        public EmptyActivity() {
            // The binding is inflated from this method reference when the activity is created, so
            // getBinding already works when initView runs.
            super(ViewEmptyBinding::inflate);
        }

        @Override
        public void initView() {
            getBinding().tvEmptyMsg.setText("暂无数据");
        }
    }

    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; x and y are taken as window coordinates, matching
        // getLocationInWindow in the keyboard test.
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void firstBackPressOnlyAsksForASecond() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertEquals("暂无数据", activity.getBinding().tvEmptyMsg.getText().toString());

        // one call only: a second one within 2 s would end the process
        activity.exitApp();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void keyboardHidesOnlyForATouchOutsideTheFocusedEditText() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        EditText edit = new EditText(activity);
        // A 200 by 100 pixel EditText is added over the content, and the idle lets layout give it
        // that size.
        activity.addContentView(edit, new FrameLayout.LayoutParams(200, 100));
        shadowOf(Looper.getMainLooper()).idle();

        int[] at = new int[2];
        edit.getLocationInWindow(at);
        assertTrue(edit.getWidth() > 0 && edit.getHeight() > 0);

        // Ten pixels in from its top left corner is inside; 300 pixels to the right is beyond its
        // 200 pixel width.
        assertFalse(activity.isShouldHideKeyboard(edit, down(at[0] + 10, at[1] + 10)));
        assertTrue(activity.isShouldHideKeyboard(edit, down(at[0] + 300, at[1] + 10)));
        // an edge counts as outside
        assertTrue(activity.isShouldHideKeyboard(edit, down(at[0], at[1] + 10)));
        // no EditText in focus: nothing to hide
        View plain = activity.getBinding().tvEmptyMsg;
        assertFalse(activity.isShouldHideKeyboard(plain, down(5000, 5000)));
        assertFalse(activity.isShouldHideKeyboard(null, down(0, 0)));
    }
}
