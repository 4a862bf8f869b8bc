// Stand-in for com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
// (AAChartCore-Kotlin, not served on Maven Central): one series: its values and how it is drawn.
// size and innerSize are numbers (dp) or percentages ("96%") of the plot's smaller side.
package com.github.aachartmodel.aainfographics.aachartcreator;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels;

public class AASeriesElement {
    public Object size;
    public Object innerSize;
    public Boolean enableMouseTracking;
    public Boolean allowPointSelect;
    public AADataLabels dataLabels;
    public Object[] data;

    public AASeriesElement size(Object prop) {
        size = prop;
        return this;
    }

    public AASeriesElement innerSize(Object prop) {
        innerSize = prop;
        return this;
    }

    public AASeriesElement enableMouseTracking(Boolean prop) {
        enableMouseTracking = prop;
        return this;
    }

    public AASeriesElement allowPointSelect(Boolean prop) {
        allowPointSelect = prop;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }
}
