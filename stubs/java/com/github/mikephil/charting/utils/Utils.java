// Stand-in for com.github.mikephil.charting.utils.Utils (MPAndroidChart, not served on Maven
// Central): dp conversion, text measuring, axis label drawing and the rounding of axis steps.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class Utils {
    private static DisplayMetrics sMetrics;
    private static final Rect sBounds = new Rect();
    private static final Paint.FontMetrics sFontMetrics = new Paint.FontMetrics();

    private Utils() {}

    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return sMetrics == null ? dp : dp * sMetrics.density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        paint.getTextBounds(text, 0, text.length(), sBounds);
        return sBounds.height();
    }

    public static float getLineHeight(Paint paint) {
        paint.getFontMetrics(sFontMetrics);
        return sFontMetrics.descent - sFontMetrics.ascent;
    }

    /**
     * Draws text so that the anchor point of its box (0..1 of width and line height) sits at x, y,
     * rotated by angleDegrees about that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
            MPPointF anchor, float angleDegrees) {
        paint.getFontMetrics(sFontMetrics);
        float lineHeight = sFontMetrics.descent - sFontMetrics.ascent;
        paint.getTextBounds(text, 0, text.length(), sBounds);
        float offsetX = -sBounds.left - sBounds.width() * anchor.x;
        float offsetY = -sFontMetrics.ascent - lineHeight * anchor.y;
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        if (angleDegrees != 0f) {
            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            c.drawText(text, offsetX, offsetY, paint);
            c.restore();
        } else {
            c.drawText(text, x + offsetX, y + offsetY, paint);
        }
        paint.setTextAlign(align);
    }

    /** Rounds to one significant digit upwards in magnitude, e.g. 0.23 to 0.3, 47 to 50. */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0f;
        }
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }
}
