// Stand-in for com.github.mikephil.charting.renderer.BarChartRenderer (MPAndroidChart, not served on
// Maven Central): draws each bar as a rectangle from zero to its value (grown by the animation
// phases), in its set's colour or top-to-bottom gradient, with value labels, icons and highlights.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each visible set's bars, value labels and highlights. drawDataSet and drawValues walk the
 * first entries, their count times phaseX rounded up. prepareBarRect fills the shared mBarRect in
 * pixels, which each caller reads right after the call, because the next call overwrites it.
 */
public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();
    protected Paint mShadowPaint;
    protected Paint mBarBorderPaint;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint = new Paint();
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set, i);
            }
        }
    }

    protected int visibleCount(IBarDataSet dataSet) {
        return (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
        int count = Math.min(visibleCount(dataSet), dataSet.getEntryCount());
        GradientColor gradient = dataSet.getGradientColor();
        for (int j = 0; j < count; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            // Shadows are drawn before the bounds checks, so off-screen bars get them too, unlike
            // the library, which skips them.
            if (mChart.isDrawBarShadowEnabled()) {
                mBarRect.set(e.getX() - barWidthHalf, 0, e.getX() + barWidthHalf, 0);
                trans.rectValueToPixel(mBarRect);
                mShadowPaint.setColor(dataSet.getBarShadowColor());
                c.drawRect(mBarRect.left, mViewPortHandler.contentTop(), mBarRect.right,
                        mViewPortHandler.contentBottom(), mShadowPaint);
            }
            prepareBarRect(e.getX(), e.getY(), barWidthHalf, trans);
            if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) {
                continue;
            }
            if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) {
                break;
            }
            if (gradient != null) {
                mRenderPaint.setShader(new LinearGradient(mBarRect.left, mBarRect.top, mBarRect.left,
                        mBarRect.bottom, gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
            } else {
                mRenderPaint.setShader(null);
                mRenderPaint.setColor(dataSet.getColor(j));
            }
            c.drawRect(mBarRect, mRenderPaint);
        }
        mRenderPaint.setShader(null);
    }

    /** The bar from 0 to y, x +- barWidthHalf, scaled by the y phase, in pixels. */
    protected void prepareBarRect(float x, float y, float barWidthHalf, Transformer trans) {
        float top = y >= 0 ? y : 0;
        float bottom = y <= 0 ? y : 0;
        mBarRect.set(x - barWidthHalf, top * mAnimator.getPhaseY(), x + barWidthHalf, bottom * mAnimator.getPhaseY());
        trans.rectValueToPixel(mBarRect);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        float valueOffset = Utils.convertDpToPixel(4.5f);
        boolean above = mChart.isDrawValueAboveBarEnabled();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isVisible() || (!set.isDrawValuesEnabled() && !set.isDrawIconsEnabled())) {
                continue;
            }
            mValuePaint.setTextSize(set.getValueTextSize());
            float textHeight = Utils.calcTextHeight(mValuePaint, "8");
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float barWidthHalf = data.getBarWidth() / 2f;
            int count = Math.min(visibleCount(set), set.getEntryCount());
            for (int j = 0; j < count; j++) {
                BarEntry e = set.getEntryForIndex(j);
                prepareBarRect(e.getX(), e.getY(), barWidthHalf, trans);
                float x = mBarRect.centerX();
                if (!mViewPortHandler.isInBoundsX(x)) {
                    continue;
                }
                boolean positive = e.getY() >= 0;
                // There is no swap for an inverted axis and no vertical bounds check, unlike the
                // library.
                float y = positive
                        ? (above ? mBarRect.top - valueOffset : mBarRect.top + valueOffset + textHeight)
                        : (above ? mBarRect.bottom + valueOffset + textHeight : mBarRect.bottom - valueOffset);
                if (set.isDrawValuesEnabled()) {
                    drawValue(c, set.getValueFormatter().getBarLabel(e), x, y, set.getValueTextColor(j));
                }
                Drawable icon = e.getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    int w = icon.getIntrinsicWidth();
                    int h = icon.getIntrinsicHeight();
                    int top = (int) (mBarRect.top - valueOffset - h);
                    icon.setBounds((int) x - w / 2, top, (int) x + w / 2, top + h);
                    icon.draw(c);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            // There is no check that the entry lies in the visible x range, unlike the library,
            // and stacked bars are not handled.
            BarEntry e = set.getEntryForXValue(high.getX());
            if (e == null) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            prepareBarRect(e.getX(), e.getY(), data.getBarWidth() / 2f, trans);
            high.setDraw(mBarRect.centerX(), mBarRect.top);
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }
}
