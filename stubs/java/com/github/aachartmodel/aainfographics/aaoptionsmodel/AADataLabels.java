// Stand-in for com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels (AAChartCore-Kotlin,
// not served on Maven Central): whether a series writes its values beside its points.
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AADataLabels {
    public Boolean enabled;

    public AADataLabels enabled(Boolean prop) {
        enabled = prop;
        return this;
    }
}
