package com.zenreren.ai.test.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Two parts one above the other with a drag bar between them: the first child (the top part)
 * takes the height the bar is dragged to, the rest take what is left. inflateChild puts the bar
 * in once the top part has been added.
 */
public class SplitLayout extends LinearLayout {

    private int mDragHeight;
    private View mDragView;
    /** The top part's height as dragged or adjusted, kept while the keyboard shrinks it. */
    private int mSplitHeight = -1;
    private float mLastY;

    public SplitLayout(Context context) {
        this(context, null);
    }

    public SplitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDragHeight = (int) (20 * getResources().getDisplayMetrics().density);
    }

    public void setDragHeight(int dragHeight) {
        mDragHeight = dragHeight;
        if (mDragView != null) {
            mDragView.getLayoutParams().height = dragHeight;
            mDragView.requestLayout();
        }
    }

    /** Puts the drag bar under the top part and gives the rest the remaining height. */
    public void inflateChild() {
        if (getChildCount() == 0 || mDragView != null) {
            return;
        }
        View top = getChildAt(0);
        top.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mDragView = new View(getContext());
        mDragView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(mDragView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, mDragHeight));
        for (int i = 2; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        mDragView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getRawY() - mLastY;
                    mLastY = event.getRawY();
                    adjustSplit(getChildAt(0).getHeight() + (int) dy);
                    return true;
                default:
                    return true;
            }
        });
    }

    /** Gives the top part this height, leaving the bar and at least the same height below it. */
    public void adjustSplit(int height) {
        mSplitHeight = clamp(height, getHeight());
        setTopHeight(mSplitHeight);
    }

    /**
     * Fits the parts into the height the keyboard leaves (nowHeight): when the input in use would
     * be under the keyboard the top part gives up what the keyboard covers; else the top part
     * gets back its height.
     */
    public void changeState(int nowHeight, boolean needScroll) {
        if (mSplitHeight < 0) {
            return;
        }
        if (needScroll) {
            int[] location = new int[2];
            getLocationOnScreen(location);
            int covered = location[1] + getHeight() - nowHeight;
            setTopHeight(Math.max(0, mSplitHeight - Math.max(0, covered)));
        } else {
            setTopHeight(mSplitHeight);
        }
    }

    private int clamp(int height, int total) {
        int max = total > 0 ? (total - mDragHeight) / 2 : height;
        return Math.max(0, Math.min(height, max));
    }

    private void setTopHeight(int height) {
        if (getChildCount() == 0) {
            return;
        }
        View top = getChildAt(0);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        top.setLayoutParams(params);
    }
}
