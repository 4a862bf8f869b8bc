// Stand-in for the bubble-dialog library (com.zenreren.bubledialog, not served by a registry):
// a dialog that shows its content in a BubbleLayout next to the clicked view.
package com.zenreren.bubledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {

    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private View mClickedView;
    private BubbleLayout mBubbleLayout;
    private View mContentView;
    private Position mPosition = Position.BOTTOM;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mMargin;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BubbleDialog setClickedView(View view) {
        mClickedView = view;
        return this;
    }

    public BubbleDialog setLayout(int width, int height, int margin) {
        mWidth = width;
        mHeight = height;
        mMargin = margin;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        mPosition = position;
        return this;
    }

    public BubbleDialog setTransParentBackground() {
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout layout) {
        mBubbleLayout = layout;
        return this;
    }

    public BubbleDialog setBubbleContentView(View view) {
        mContentView = view;
        return this;
    }

    public BubbleDialog addContentView(View view) {
        return setBubbleContentView(view);
    }

    @Override
    public void show() {
        if (mBubbleLayout == null) mBubbleLayout = new BubbleLayout(getContext());
        if (mContentView != null && mContentView.getParent() == null) mBubbleLayout.addView(mContentView);
        setContentView(mBubbleLayout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = Gravity.TOP | Gravity.START;
            if (mClickedView != null) {
                int[] location = new int[2];
                mClickedView.getLocationOnScreen(location);
                int w = mWidth > 0 ? mWidth : mClickedView.getWidth();
                int x = location[0] + mClickedView.getWidth() / 2 - w / 2;
                int y;
                // The pointer is not turned towards the clicked view here: BubbleLayout in this
                // stub always draws it centred on its top edge, whatever the position. The
                // library's dialog instead sets the layout's look to the side that faces the
                // clicked view.
                switch (mPosition) {
                    case TOP:
                        y = location[1] - mMargin;
                        break;
                    case LEFT:
                        x = location[0] - w - mMargin;
                        y = location[1];
                        break;
                    case RIGHT:
                        x = location[0] + mClickedView.getWidth() + mMargin;
                        y = location[1];
                        break;
                    default:
                        y = location[1] + mClickedView.getHeight() + mMargin;
                }
                params.x = Math.max(0, x);
                params.y = Math.max(0, y);
            }
            window.setAttributes(params);
        }
        super.show();
    }
}
