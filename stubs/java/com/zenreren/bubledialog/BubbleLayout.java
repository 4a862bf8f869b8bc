// Stand-in for the bubble-dialog library (com.zenreren.bubledialog, not served by a registry):
// a frame that draws a bordered bubble with a pointer ("look") on its top edge towards the
// clicked view, its content inside.
package com.zenreren.bubledialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLookLength;
    private int mLookWidth;
    private int mBorderSize;
    private final int mRadius;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        mFill.setColor(Color.WHITE);
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setColor(Color.GRAY);
        mRadius = Util.dpToPx(context, 6f);
        mLookLength = Util.dpToPx(context, 8f);
        mLookWidth = Util.dpToPx(context, 12f);
        updatePadding();
    }

    public void setBubbleColor(int color) {
        mFill.setColor(color);
        invalidate();
    }

    public void setBubbleBorderColor(int color) {
        mBorder.setColor(color);
        invalidate();
    }

    public void setBubbleBorderSize(int size) {
        mBorderSize = size;
        mBorder.setStrokeWidth(size);
        updatePadding();
    }

    public void setLookLength(int length) {
        mLookLength = length;
        updatePadding();
    }

    public void setLookWidth(int width) {
        mLookWidth = width;
        invalidate();
    }

    private void updatePadding() {
        int p = mBorderSize + mRadius / 2;
        setPadding(p, p + mLookLength, p, p);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mBorderSize / 2f;
        float top = mLookLength + half;
        RectF body = new RectF(half, top, getWidth() - half, getHeight() - half);
        float cx = getWidth() / 2f;
        Path path = new Path();
        path.addRoundRect(body, mRadius, mRadius, Path.Direction.CW);
        // The look is always drawn centred on the top edge in this stub, whereas the library's
        // BubbleLayout can put it on any of its four sides at a set offset along that side.
        Path look = new Path();
        look.moveTo(cx - mLookWidth / 2f, top + 1);
        look.lineTo(cx, half);
        look.lineTo(cx + mLookWidth / 2f, top + 1);
        look.close();
        path.op(look, Path.Op.UNION);
        canvas.drawPath(path, mFill);
        if (mBorderSize > 0) canvas.drawPath(path, mBorder);
        super.onDraw(canvas);
    }
}
