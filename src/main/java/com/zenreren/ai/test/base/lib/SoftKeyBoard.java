package com.zenreren.ai.test.base.lib;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a screen's visible height to tell when the soft keyboard opens (the visible part is
 * less than four fifths of the screen's content) and closes.
 */
public class SoftKeyBoard implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnSoftKeyBoardStateChangeListener {
        /** @param nowHeight the bottom of what the keyboard leaves visible, in screen pixels */
        void onSoftKeyBoardOpen(int nowHeight);

        void onSoftKeyBoardClose();
    }

    private View mContent;
    private final Rect mRect = new Rect();
    private boolean mIsOpen;
    private OnSoftKeyBoardStateChangeListener mListener;

    private SoftKeyBoard(Activity activity) {
        mContent = activity.findViewById(android.R.id.content);
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static SoftKeyBoard assistActivity(Activity activity) {
        return new SoftKeyBoard(activity);
    }

    public void setOnSoftKeyBoardStateChangeListener(OnSoftKeyBoardStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        if (mContent == null) {
            return;
        }
        mContent.getWindowVisibleDisplayFrame(mRect);
        int full = mContent.getRootView().getHeight();
        if (full <= 0) {
            return;
        }
        boolean open = full - mRect.bottom > full / 5;
        if (open == mIsOpen) {
            return;
        }
        mIsOpen = open;
        if (mListener == null) {
            return;
        }
        if (open) {
            mListener.onSoftKeyBoardOpen(mRect.bottom);
        } else {
            mListener.onSoftKeyBoardClose();
        }
    }

    public void release() {
        if (mContent != null) {
            mContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        mContent = null;
        mListener = null;
    }
}
