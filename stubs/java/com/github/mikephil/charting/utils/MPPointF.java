// Stand-in for com.github.mikephil.charting.utils.MPPointF (MPAndroidChart, not served on Maven
// Central): a float point, used for offsets and text anchors.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
