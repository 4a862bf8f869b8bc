package com.zenreren.klgcourseware.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A speaker icon inside a line of text, centred on the text line. While its pronunciation plays it
 * animates: the sound waves grow from the speaker outwards (a third, two thirds, the whole icon),
 * one step every 300 ms, redrawing the TextView that shows it; when stopped it shows the whole icon
 * again.
 */
public class VolumeAlignImageSpan extends ImageSpan {

    private static final int FRAMES = 3;
    private static final long FRAME_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The animation step shown, 1..FRAMES; FRAMES is the whole icon. */
    private int frame = FRAMES;
    private Runnable animation;

    public VolumeAlignImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = pfm.ascent + fontHeight / 2;
            fm.ascent = Math.min(pfm.ascent, centerY - drHeight / 2);
            fm.top = fm.ascent;
            fm.descent = Math.max(pfm.descent, centerY + drHeight / 2);
            fm.bottom = fm.descent;
        }
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (rect.bottom - rect.top) / 2;
        canvas.translate(x, transY);
        canvas.clipRect(0, 0, rect.right * frame / FRAMES, rect.bottom);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Starts the animation in the given TextView; a running one restarts.
     */
    public void startVolumeAnimation(TextView textView) {
        stop();
        frame = 1;
        animation = new Runnable() {
            @Override
            public void run() {
                frame = frame % FRAMES + 1;
                textView.invalidate();
                handler.postDelayed(this, FRAME_MS);
            }
        };
        textView.invalidate();
        handler.postDelayed(animation, FRAME_MS);
    }

    /**
     * Stops the animation and shows the whole icon in the given TextView again.
     */
    public void destoryVolumeImageSpan(TextView textView) {
        stop();
        frame = FRAMES;
        textView.invalidate();
    }

    private void stop() {
        if (animation != null) {
            handler.removeCallbacks(animation);
            animation = null;
        }
    }
}
