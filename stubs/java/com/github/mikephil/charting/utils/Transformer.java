// Stand-in for com.github.mikephil.charting.utils.Transformer (MPAndroidChart, not served on Maven
// Central): maps chart values to pixels in the content rectangle and back. The x window can be
// narrower than the axis (a visible range) and scrolled by an offset in x units.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** xChartMin is the leftmost visible x, deltaX the visible x range, deltaY the y axis range. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX == 0f || Float.isInfinite(deltaX) || Float.isNaN(deltaX) ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f || Float.isInfinite(deltaY) || Float.isNaN(deltaY) ? 1f : deltaY;
    }

    public float getPixelForValueX(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) / mXRange * mViewPortHandler.contentWidth();
    }

    public float getPixelForValueY(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / mYRange * mViewPortHandler.contentHeight();
    }

    public float getValueForPixelX(float px) {
        float width = mViewPortHandler.contentWidth();
        return width == 0f ? mXMin : mXMin + (px - mViewPortHandler.contentLeft()) / width * mXRange;
    }

    /** Maps x, y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = getPixelForValueX(pts[i]);
            pts[i + 1] = getPixelForValueY(pts[i + 1]);
        }
    }

    /** left/right are x values, top/bottom y values. */
    public void rectValueToPixel(RectF r) {
        r.set(getPixelForValueX(r.left), getPixelForValueY(r.top),
                getPixelForValueX(r.right), getPixelForValueY(r.bottom));
    }
}
