// Stand-in for com.lihang.ShadowLayout (ShadowLayout, not served on Maven Central): a FrameLayout
// that draws a soft grey shadow around a rounded white card behind its children.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float shadowLimit;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to FrameLayout: ShadowLayout's own shadow, colour and corner attributes are
     * not read, so radius and shadow stay 5dp.
     */
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        radius = 5 * density;
        shadowLimit = 5 * density;
        cardPaint.setColor(Color.WHITE);
        cardPaint.setShadowLayer(shadowLimit, 0, 0, 0x2A333333);
        int pad = (int) shadowLimit;
        setPadding(pad, pad, pad, pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowLimit, shadowLimit, getWidth() - shadowLimit, getHeight() - shadowLimit);
        canvas.drawRoundRect(rect, radius, radius, cardPaint);
        super.onDraw(canvas);
    }
}
