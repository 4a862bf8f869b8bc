package com.zenreren.teacher.main.newMsg.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The dots under the teacher main screen's endless message pager. It is the ToB main screen's
 * indicator, under the name this module uses.
 */
public class ViewPagerIndicator extends com.zenreren.toBlibrary.main.newMsg.widget.ViewPagerIndicator {

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
