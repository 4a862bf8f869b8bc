/*
 * Holds one process-wide typeface for numbers, built on first use from the assets, and hands out
 * text spans that draw their text in it. Every span shares that typeface, and changes only the
 * typeface of the paint, leaving size and colour as they are.
 */
package zenreren.com.learningbaselib.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * The app's extra typefaces, loaded once from the assets. Where a font file is missing the default
 * typeface stands in.
 */
public class FontsUtil {

    private static final String NUM_FONT = "fonts/myNum.ttf";

    private static volatile FontsUtil instance;

    private final Typeface numTypeface;

    private FontsUtil(Context context) {
        Typeface typeface;
        try {
            // createFromAsset throws a RuntimeException when the file cannot be loaded; the
            // default typeface is used instead.
            typeface = Typeface.createFromAsset(context.getAssets(), NUM_FONT);
        } catch (RuntimeException e) {
            typeface = Typeface.DEFAULT;
        }
        numTypeface = typeface;
    }

    public static FontsUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (FontsUtil.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity; only
                    // the first caller's context is ever used.
                    instance = new FontsUtil(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * A span that sets its text in the number/phonetic typeface.
     */
    public MetricAffectingSpan getMyNumTypefaceSpan() {
        // Returns a new span on each call, because one span object cannot mark several ranges; all
        // of them share the one typeface.
        return new TypefaceSpan(numTypeface);
    }

    private static class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        /**
         * Draw and measure both set the same typeface, so text is measured with the glyphs it is
         * actually drawn with.
         */
        @Override
        public void updateDrawState(TextPaint tp) {
            apply(tp);
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            apply(tp);
        }

        private void apply(Paint paint) {
            paint.setTypeface(typeface);
        }
    }
}
