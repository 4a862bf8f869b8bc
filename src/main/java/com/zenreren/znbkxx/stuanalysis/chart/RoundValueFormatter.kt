/*
 * Expects values already scaled to percent; roundToInt rounds halves up, so 84.5 shows as 85%.
 */
package com.zenreren.znbkxx.stuanalysis.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

/**
 * 柱上数值取整并加百分号，例如 83.6 显示为 84%
 */
class RoundValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${value.roundToInt()}%"
}
