// Stand-in for com.github.mikephil.charting.animation.ChartAnimator (MPAndroidChart, not served on
// Maven Central): the x and y phases (0..1) that grow a chart in, driven by ValueAnimators.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Phases grow with ValueAnimator's default accelerate-decelerate timing, not the library's linear
 * easing, and in animateXY both animators call the listener, where the library attaches it only to
 * the longer one.
 */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateX(int durationMillis) {
        start(durationMillis, true);
    }

    public void animateY(int durationMillis) {
        start(durationMillis, false);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        start(durationMillisX, true);
        start(durationMillisY, false);
    }

    private void start(int durationMillis, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            float phase = (float) a.getAnimatedValue();
            if (x) {
                mPhaseX = phase;
            } else {
                mPhaseY = phase;
            }
            if (mListener != null) {
                mListener.onAnimationUpdate(a);
            }
        });
        if (x) {
            mPhaseX = 0f;
        } else {
            mPhaseY = 0f;
        }
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public void setPhaseX(float phase) {
        mPhaseX = phase;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseY(float phase) {
        mPhaseY = phase;
    }
}
