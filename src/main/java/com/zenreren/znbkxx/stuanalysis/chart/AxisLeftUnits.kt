/*
 * Turns a series' largest value into a tidy axis top that LABEL_COUNT equal steps reach exactly.
 */
package com.zenreren.znbkxx.stuanalysis.chart

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * 左侧 y 轴刻度：按 4 格算出能容下最大值的整齐上限
 */
object AxisLeftUnits {

    private const val LABEL_COUNT = 4

    // 每格取 1、2、5 乘以 10 的幂，例如最大值 37 得每格 10、上限 40
    @JvmStatic
    fun getYmax(values: Array<Float>): Float {
        val max = values.maxOrNull() ?: 0f
        // Empty, zero or negative data gets a top of 4, which also keeps log10 away from zero.
        if (max <= 0f) return LABEL_COUNT.toFloat()
        val rough = max / LABEL_COUNT
        val magnitude = 10.0.pow(floor(log10(rough.toDouble())))
        // For 130: rough is 32.5, magnitude is 10, and n of 3.25 picks 5, so the step is 50 and
        // the top is 200.
        val step = when (val n = rough / magnitude) {
            in 0.0..1.0 -> 1.0
            in 1.0..2.0 -> 2.0
            in 2.0..5.0 -> 5.0
            else -> 10.0
        } * magnitude
        return (step * LABEL_COUNT).toFloat()
    }
}
