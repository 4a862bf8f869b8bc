// Stand-in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartType (AAChartCore-Kotlin,
// not served on Maven Central): the chart kinds the code draws.
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    Pie
}
