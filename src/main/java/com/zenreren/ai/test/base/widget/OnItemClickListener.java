package com.zenreren.ai.test.base.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps on a list: a tap on a row goes to onItemClick (with the tap when wanted), a tap beside the
 * rows to onOutsideClick. When onItemClick answers true the tap is taken and the row's own views
 * do not get it.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView mRecyclerView;
    private final GestureDetector mGestureDetector;

    public OnItemClickListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mGestureDetector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });
    }

    public boolean onItemClick(RecyclerView.ViewHolder viewHolder) {
        return false;
    }

    public boolean onItemClick(RecyclerView.ViewHolder viewHolder, MotionEvent e) {
        return onItemClick(viewHolder);
    }

    public void onOutsideClick(MotionEvent e) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!mGestureDetector.onTouchEvent(e)) {
            return false;
        }
        View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            onOutsideClick(e);
            return false;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
        return holder != null && onItemClick(holder, e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
