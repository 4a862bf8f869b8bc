package com.zenreren.toBlibrary.main.newMsg.widget;

import android.content.Context;
import android.view.animation.Interpolator;

/**
 * The message pager's scroller: every page change takes the set duration. It is the teacher main
 * screen's scroller, under the name this module uses.
 */
public class ViewPagerScroller extends com.zenreren.teacher.main.newMsg.widget.ViewPagerScroller {

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}
