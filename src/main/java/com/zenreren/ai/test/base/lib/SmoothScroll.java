/*
 * Scrolls a RecyclerView to a row with an animation. Linear layouts get a scroller that snaps the
 * row to the top, and other layouts fall back to the view's own smooth scroll.
 */
package com.zenreren.ai.test.base.lib;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list smoothly until a row stands at its top.
 */
public class SmoothScroll {

    private final RecyclerView mRecyclerView;

    public SmoothScroll(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void smoothMoveToPosition(int position) {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // A missing layout manager or a position outside 0..count-1 does nothing; for example,
        // position 5 in a 5-row list is ignored.
        if (manager == null || position < 0 || position >= manager.getItemCount()) {
            return;
        }
        if (manager instanceof LinearLayoutManager) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(mRecyclerView.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            scroller.setTargetPosition(position);
            manager.startSmoothScroll(scroller);
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }
}
