/*
 * Styling happens once, when the manager is constructed. The manager keeps no reference to the
 * chart afterwards, so later calls on the chart can override any of these settings.
 */
package com.example.teacomment.mpAndroidChart

import android.graphics.Color
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis

/**
 * 失分柱状图的统一样式：无描述、无图例、不缩放，x 轴在底部、无网格
 */
class BarChartManager(chart: BarChart) {
    init {
        with(chart) {
            description.isEnabled = false
            legend.isEnabled = false
            setNoDataText("暂无数据")
            setDrawGridBackground(false)
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                // Granularity 1 keeps x-axis labels on whole-number steps.
                granularity = 1f
            }
            axisRight.isEnabled = false
        }
    }
}
