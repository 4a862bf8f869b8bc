// Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart, not served on Maven
// Central): a series of bars, with highlight alpha and an optional gradient.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mHighLightAlpha = 120;
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private GradientColor mGradientColor;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        // The library's constructor also counts stacked values per entry; this stub keeps no stack
        // count.
        mHighLightColor = Color.rgb(0, 0, 0);
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    public void setBarShadowColor(int color) {
        mBarShadowColor = color;
    }

    @Override
    public GradientColor getGradientColor() {
        return mGradientColor;
    }

    public void setGradientColor(int startColor, int endColor) {
        mGradientColor = new GradientColor(startColor, endColor);
    }
}
