// Stand-in for com.github.mikephil.charting.interfaces.datasets.IBarDataSet (MPAndroidChart, not
// served on Maven Central): a series of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

public interface IBarDataSet extends IDataSet<BarEntry> {
    int getHighLightAlpha();

    int getBarShadowColor();

    /** The top-to-bottom gradient of the bars, or null for plain colours. */
    GradientColor getGradientColor();
}
