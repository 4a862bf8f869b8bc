/*
 * Draws a row of dots for a MagicIndicator pager. The pager callbacks store the current page and
 * scroll offset. onDraw uses them to give the current dot and the next one a fraction from 0 to 1,
 * which sets both the radius and a color blended between the normal and selected colors. Each
 * setter and callback that changes what is shown calls invalidate, and setCircleCount also
 * requests layout.
 */
package com.zenreren.personalcenter.personalCenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 圆点指示器：当前页的圆点放大并显示选中颜色，滑动时在相邻两点间渐变。
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private int mCircleCount;
    private int mNormalCircleColor = 0xFF888888;
    private int mSelectedCircleColor = 0xFFFFFFFF;
    private final int mMinRadius;
    private final int mMaxRadius;
    private final int mCircleSpacing;
    private int mCurrentIndex;
    private float mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Radii and spacing are dp values turned into pixels with rounding. At density 2 that
        // gives 6, 8 and 16 px.
        mMinRadius = (int) (3 * density + 0.5f);
        mMaxRadius = (int) (4 * density + 0.5f);
        mCircleSpacing = (int) (8 * density + 0.5f);
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero or a negative count, nothing is drawn.
        if (mCircleCount <= 0) {
            return;
        }
        // Each dot gets a slot sized for the largest radius, so growing dots never overlap. With
        // radius 8 and spacing 16, step is 32, and three dots span 32*3-16 = 80 px, centered in
        // the view width. startX is the first dot's center.
        int step = mMaxRadius * 2 + mCircleSpacing;
        int totalWidth = step * mCircleCount - mCircleSpacing;
        float startX = (getWidth() - totalWidth) / 2f + mMaxRadius;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            // 0 为未选中，1 为完全选中
            float fraction = 0;
            // Example: dragging from page 1 toward 2 at offset 0.25 gives dot 1 a fraction of 0.75
            // and dot 2 a fraction of 0.25. Every other dot stays at 0, drawn at the smallest
            // radius in the normal color.
            if (i == mCurrentIndex) {
                fraction = 1 - mOffset;
            } else if (i == mCurrentIndex + 1) {
                fraction = mOffset;
            }
            mPaint.setColor(blend(mNormalCircleColor, mSelectedCircleColor, fraction));
            float radius = mMinRadius + (mMaxRadius - mMinRadius) * fraction;
            canvas.drawCircle(startX + i * step, centerY, radius, mPaint);
        }
    }

    /**
     * Each 8-bit channel is blended in a straight line and cut toward zero. From 0xFF888888 to
     * 0xFFFFFFFF at 0.5, red is 136 + 119*0.5 = 195.5, which becomes 195.
     */
    private static int blend(int from, int to, float fraction) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset grows from 0 toward 1 as the page moves toward position+1, and onDraw
        // uses it as the next dot's fraction.
        mCurrentIndex = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        // Clearing the offset makes the selected dot full size as soon as a page is chosen.
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // This only redraws. The count is not read from any adapter here, so setCircleCount must
        // be called when the number of pages changes.
        invalidate();
    }
}
