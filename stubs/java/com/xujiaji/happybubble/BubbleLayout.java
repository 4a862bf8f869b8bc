// Stand-in for com.xujiaji.happybubble.BubbleLayout (HappyBubble, not served on Maven Central): a
// FrameLayout drawn as a rounded bubble with a bordered arrow ("look") under it; the arrow's
// position is its distance in pixels from the bubble's left edge.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;
    private final float lookWidth;
    private final float lookLength;
    private int lookPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        lookWidth = 13 * density;
        lookLength = 8 * density;
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        int pad = (int) (4 * density);
        setPadding(pad, pad, pad, pad + (int) lookLength);
    }

    public void setBubbleColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setBubbleBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    /**
     * Only an arrow under the bubble is drawn here; HappyBubble's BubbleLayout can point its arrow
     * at any of the four sides.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float inset = borderPaint.getStrokeWidth() / 2f;
        float bottom = getHeight() - lookLength - inset;
        rect.set(inset, inset, getWidth() - inset, bottom);
        float maxStart = Math.max(radius, rect.right - radius - lookWidth);
        float start = Math.max(radius, Math.min(maxStart, lookPosition));
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        Path look = new Path();
        look.moveTo(start, bottom - inset);
        look.lineTo(start + lookWidth / 2f, getHeight() - inset);
        look.lineTo(start + lookWidth, bottom - inset);
        look.close();
        path.op(look, Path.Op.UNION);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, borderPaint);
        super.onDraw(canvas);
    }
}
