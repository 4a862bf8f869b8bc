/*
 * A Scroller that ignores any requested duration. Both startScroll overloads run for mDuration
 * milliseconds, which is 1500 unless setmDuration changes it.
 */
package com.zenreren.teacher.main.newMsg.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ViewPagerScroller extends Scroller {

    //可设置ViewPager的滑动时长，动画速率快慢
    private int mDuration = 1500;

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Takes effect only for scrolls started after this call.
     */
    public void setmDuration(int time){
        mDuration = time;
    }

    public int getmDuration(){
        return mDuration;
    }
}
