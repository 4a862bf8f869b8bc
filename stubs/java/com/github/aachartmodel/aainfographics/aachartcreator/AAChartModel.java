// Stand-in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel (AAChartCore-Kotlin,
// not served on Maven Central): the chart's description that AAChartView draws.
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AAChartModel {
    /** top, right, bottom, left, in dp. */
    public Number[] margin;
    public AAChartType chartType;
    public Boolean legendEnabled;
    public Object[] colorsTheme;
    public Object[] series;

    public AAChartModel chartType(AAChartType prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel colorsTheme(Object[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        series = prop;
        return this;
    }
}
