/*
 * A ViewPager that drops touch handling while isScroll is false.
 */
package com.zenreren.klgcourseware.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (setScroll(false)); pages still change by code.
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Swiping is allowed by default.
     */
    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets child views keep the touch instead of the pager taking over the
        // drag.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With swiping off, the pager ignores touches, while setCurrentItem still changes pages.
        return isScroll && super.onTouchEvent(ev);
    }
}
