// Stand-in for net.center.blurview.ShapeBlurView (ShapeBlurView, not served on Maven Central): a
// plain View; instead of blurring what lies behind it, it veils it with a translucent white layer.
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    private static final int OVERLAY_COLOR = 0xAAFFFFFF;

    public ShapeBlurView(Context context) {
        super(context);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(OVERLAY_COLOR);
    }
}
