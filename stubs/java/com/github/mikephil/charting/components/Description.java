// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart, not served on
// Maven Central): the chart's description settings; this stand-in draws no description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
