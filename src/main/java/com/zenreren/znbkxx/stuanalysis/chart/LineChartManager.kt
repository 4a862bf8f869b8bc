/*
 * Styles a LineChart once, in the constructor, with the same settings as the bar chart setup minus
 * the bar-only shadow and value-position calls. The chart is not stored.
 */
package com.zenreren.znbkxx.stuanalysis.chart

import android.graphics.Color
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis

/**
 * 折线图的统一样式：无描述、无图例、不缩放，x 轴在底部、无网格，只用左侧 y 轴
 */
class LineChartManager(chart: LineChart) {
    init {
        with(chart) {
            description.isEnabled = false
            legend.isEnabled = false
            setNoDataText("暂无数据")
            setDrawGridBackground(false)
            setScaleEnabled(false)
            setPinchZoom(false)
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                // Granularity 1 keeps x labels on whole-number indices.
                granularity = 1f
                textColor = Color.parseColor("#333333")
            }
            axisRight.isEnabled = false
            axisLeft.textColor = Color.parseColor("#999999")
        }
    }
}
