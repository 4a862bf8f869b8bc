// Stand-in for com.github.mikephil.charting.renderer.LineChartRenderer (MPAndroidChart, not served
// on Maven Central): draws each line set as a path (straight, stepped or bezier) up to the x
// animation phase, fills under it with its drawable or colour, and draws circles, value labels and
// highlight lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /**
     * Draws each set straight onto the given canvas, while the library's LineChartRenderer first
     * draws the line sets into a cached bitmap and then draws that bitmap.
     */
    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    /** Pixel x, y pairs of the entries reached by the x phase. */
    protected float[] points(ILineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        int count = Math.max(1, Math.min(set.getEntryCount(),
                (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX())));
        float[] pts = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = set.getEntryForIndex(j);
            pts[j * 2] = e.getX();
            pts[j * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        trans.pointValuesToPixel(pts);
        return pts;
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = points(set);
        int count = pts.length / 2;
        if (count >= 2) {
            Path line = linePath(set, pts);
            if (set.isDrawFilledEnabled()) {
                drawFilled(c, set, line, pts);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            c.drawPath(line, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
        }
        if (set.isDrawCirclesEnabled()) {
            drawCircles(c, set, pts);
        }
    }

    protected Path linePath(ILineDataSet set, float[] pts) {
        Path path = new Path();
        int count = pts.length / 2;
        path.moveTo(pts[0], pts[1]);
        LineDataSet.Mode mode = set.getMode();
        float intensity = set.getCubicIntensity();
        for (int j = 1; j < count; j++) {
            float prevX = pts[(j - 1) * 2];
            float prevY = pts[(j - 1) * 2 + 1];
            float curX = pts[j * 2];
            float curY = pts[j * 2 + 1];
            if (mode == LineDataSet.Mode.STEPPED) {
                path.lineTo(curX, prevY);
                path.lineTo(curX, curY);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = prevX + (curX - prevX) / 2f;
                path.cubicTo(midX, prevY, midX, curY, curX, curY);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                int pp = Math.max(j - 2, 0);
                int next = Math.min(j + 1, count - 1);
                float prevDx = (curX - pts[pp * 2]) * intensity;
                float prevDy = (curY - pts[pp * 2 + 1]) * intensity;
                float curDx = (pts[next * 2] - prevX) * intensity;
                float curDy = (pts[next * 2 + 1] - prevY) * intensity;
                path.cubicTo(prevX + prevDx, prevY + prevDy, curX - curDx, curY - curDy, curX, curY);
            } else {
                path.lineTo(curX, curY);
            }
        }
        return path;
    }

    /** Fills between the line and the axis minimum (or zero when the data cross it). */
    protected void drawFilled(Canvas c, ILineDataSet set, Path line, float[] pts) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float axisMin = mChart.getAxis(set.getAxisDependency()).getAxisMinimum();
        // The fill level here is zero only when the set crosses zero and the axis minimum
        // otherwise; the set's fill formatter is never asked, while the library takes the fill
        // line position from it.
        float fillValue = set.getYMax() > 0 && set.getYMin() < 0 ? 0f : axisMin;
        float fillY = trans.getPixelForValueY(fillValue);
        Path fill = new Path(line);
        fill.lineTo(pts[pts.length - 2], fillY);
        fill.lineTo(pts[0], fillY);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    protected void drawCircles(Canvas c, ILineDataSet set, float[] pts) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float radius = set.getCircleRadius();
        float hole = set.getCircleHoleRadius();
        for (int j = 0; j < pts.length / 2; j++) {
            float x = pts[j * 2];
            float y = pts[j * 2 + 1];
            if (!mViewPortHandler.isInBoundsX(x)) {
                continue;
            }
            mRenderPaint.setColor(set.getCircleColor(j));
            c.drawCircle(x, y, radius, mRenderPaint);
            if (set.isDrawCircleHoleEnabled() && hole < radius && hole > 0) {
                mRenderPaint.setColor(set.getCircleHoleColor());
                c.drawCircle(x, y, hole, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            // Unlike the library, there is no check against the chart's maximum visible value
            // count and no limit to the visible x range, so every entry up to the x phase gets a
            // label if its x is in bounds.
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            mValuePaint.setTextSize(set.getValueTextSize());
            float[] pts = points(set);
            // The library uses (int)(radius * 1.75) and halves it when circles are off, so with
            // radius 4 it gives 7 or 3; here it gives 7 or 3.0 without any int cast.
            float offset = set.isDrawCirclesEnabled() ? set.getCircleRadius() * 1.75f : set.getCircleRadius() * 0.75f;
            for (int j = 0; j < pts.length / 2; j++) {
                float x = pts[j * 2];
                if (!mViewPortHandler.isInBoundsX(x)) {
                    continue;
                }
                drawValue(c, set.getValueFormatter().getPointLabel(set.getEntryForIndex(j)), x,
                        pts[j * 2 + 1] - offset, set.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(high.getX());
            if (e == null) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float x = trans.getPixelForValueX(e.getX());
            float y = trans.getPixelForValueY(e.getY() * mAnimator.getPhaseY());
            high.setDraw(x, y);
            mHighlightPaint.setColor(set.getHighLightColor());
            // Both lines are always drawn with the default 2px stroke, while the library draws
            // each one only if the set enables its vertical or horizontal indicator, and uses the
            // set's highlight line width and dash effect.
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
        }
    }
}
