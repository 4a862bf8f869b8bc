// Stand-in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartView (AAChartCore-Kotlin,
// not served on Maven Central; the real view renders in a WebView): a plain View that keeps the
// model and draws its pie series as a pie or ring on a canvas, slices clockwise from 12 o'clock in
// the theme's colours.
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws only pie series as flat canvas paths, with no legend, data labels, tooltips, point
 * selection or animation, so legendEnabled, dataLabels, enableMouseTracking and allowPointSelect
 * change nothing here, unlike the library, whose WebView chart honours them.
 */
public class AAChartView extends View {
    private static final String[] DEFAULT_COLORS = {"#1e90ff", "#ef476f", "#ffd066", "#04d69f", "#25547c"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF outer = new RectF();
    private final RectF inner = new RectF();
    private AAChartModel model;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        model = chartModel;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null || model.series == null || model.chartType != AAChartType.Pie) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float top = margin(0) * density;
        float right = margin(1) * density;
        float bottom = margin(2) * density;
        float left = margin(3) * density;
        float plotWidth = getWidth() - left - right;
        float plotHeight = getHeight() - top - bottom;
        float side = Math.min(plotWidth, plotHeight);
        if (side <= 0) {
            return;
        }
        float cx = left + plotWidth / 2f;
        float cy = top + plotHeight / 2f;
        for (Object element : model.series) {
            if (!(element instanceof AASeriesElement)) {
                continue;
            }
            AASeriesElement series = (AASeriesElement) element;
            float outerRadius = Math.min(side, length(series.size, side, density, side)) / 2f;
            // A percentage innerSize is taken of the plot's smaller side here, while Highcharts
            // takes it of the pie's own size: with size "50%" and innerSize "50%" on a 400 px
            // side, the library draws a 100 px hole, but this stub gives both diameters 200 px and
            // the ring vanishes.
            float innerRadius = Math.min(outerRadius * 2, length(series.innerSize, side, density, 0)) / 2f;
            drawPie(canvas, series.data, cx, cy, outerRadius, innerRadius);
        }
    }

    private void drawPie(Canvas canvas, Object[] data, float cx, float cy, float outerRadius, float innerRadius) {
        if (data == null) {
            return;
        }
        double[] values = new double[data.length];
        double total = 0;
        for (int i = 0; i < data.length; i++) {
            values[i] = Math.max(0, valueOf(data[i]));
            total += values[i];
        }
        if (total <= 0) {
            return;
        }
        outer.set(cx - outerRadius, cy - outerRadius, cx + outerRadius, cy + outerRadius);
        inner.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);
        paint.setStyle(Paint.Style.FILL);
        float start = -90f;
        for (int i = 0; i < values.length; i++) {
            float sweep = (float) (values[i] / total * 360.0);
            if (sweep <= 0) {
                continue;
            }
            paint.setColor(colorAt(i));
            Path slice = new Path();
            if (sweep >= 360f) {
                slice.addOval(outer, Path.Direction.CW);
                if (innerRadius > 0) {
                    slice.addOval(inner, Path.Direction.CCW);
                }
            } else {
                slice.arcTo(outer, start, sweep, true);
                if (innerRadius > 0) {
                    slice.arcTo(inner, start + sweep, -sweep);
                } else {
                    slice.lineTo(cx, cy);
                }
                slice.close();
            }
            canvas.drawPath(slice, paint);
            start += sweep;
        }
    }

    /** A point is a number, or an array whose last number is its value ([y] or [name, y]). */
    private static double valueOf(Object point) {
        if (point instanceof Number) {
            return ((Number) point).doubleValue();
        }
        if (point instanceof Object[]) {
            Object[] items = (Object[]) point;
            for (int i = items.length - 1; i >= 0; i--) {
                if (items[i] instanceof Number) {
                    return ((Number) items[i]).doubleValue();
                }
            }
        }
        return 0;
    }

    private int colorAt(int index) {
        Object[] theme = model.colorsTheme;
        String color = theme != null && theme.length > 0 ? String.valueOf(theme[index % theme.length])
                : DEFAULT_COLORS[index % DEFAULT_COLORS.length];
        try {
            // Colours written as rgba() strings, which the library's Highcharts chart reads, make
            // parseColor throw here, so the slice turns grey.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.GRAY;
        }
    }

    private float margin(int index) {
        Number[] margin = model.margin;
        return margin != null && margin.length > index && margin[index] != null ? margin[index].floatValue() : 0f;
    }

    private static float length(Object value, float side, float density, float fallback) {
        if (value instanceof Number) {
            return ((Number) value).floatValue() * density;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            try {
                if (text.endsWith("%")) {
                    return Float.parseFloat(text.substring(0, text.length() - 1)) / 100f * side;
                }
                return Float.parseFloat(text) * density;
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }
}
