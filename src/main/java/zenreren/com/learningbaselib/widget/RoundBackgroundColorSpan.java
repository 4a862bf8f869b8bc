/*
 * Replaces a run of text with a pill-shaped label. getSize reserves the measured text width plus a
 * padding of a third of the text size on each side. draw fills a rounded rectangle from the font's
 * ascent to its descent in the background colour, then draws the text in its own colour, inset by
 * that padding.
 */
package zenreren.com.learningbaselib.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text in a given colour on a rounded background of another colour.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    private float padding(Paint paint) {
        return paint.getTextSize() / 3;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For a text size of 30 the padding is 10, so a run measuring 60 px takes 80 px; draw must
        // compute the same width or the pill overlaps its neighbours.
        return (int) (paint.measureText(text, start, end) + 2 * padding(paint));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int oldColor = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * padding(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        RectF rect = new RectF(x, y + fm.ascent, x + width, y + fm.descent);
        // A radius of half the height makes both ends fully round.
        float radius = rect.height() / 2;
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding(paint), y, paint);
        // The paint is shared with the rest of the line, so its colour is put back after drawing.
        paint.setColor(oldColor);
    }
}
