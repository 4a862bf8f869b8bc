package com.zenreren.ai.test.base.lib;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Sizes of the screen's bars, in pixels.
 */
public class ScreenSizeUtil {

    /** The status bar's height, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** The action bar's height of the context's theme. */
    public static int getActionBarSize(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = array.getDimensionPixelSize(0, 0);
        array.recycle();
        return size;
    }
}
