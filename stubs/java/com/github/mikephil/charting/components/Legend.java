// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served on Maven
// Central): the legend's settings and form shapes; this stand-in draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }
}
