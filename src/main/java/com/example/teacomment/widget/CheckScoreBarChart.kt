/*
 * A BarChart subclass whose one method, showBarChart, restyles the chart, rebuilds its data from
 * the given lists and redraws. Each call replaces the previous data set entirely.
 */
package com.example.teacomment.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * 成绩分布柱状图：每个等级一根柱子，x 轴为等级名称，y 轴从 0 到给定的最大值
 */
class CheckScoreBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BarChart(context, attrs) {

    /**
     * @param names 各柱名称
     * @param values 各柱人数
     * @param xLabelCount x 轴标签数
     * @param yLabelCount y 轴标签数
     * @param maxY y 轴最大值
     * @param drawValues 是否在柱顶显示人数
     */
    fun showBarChart(
        names: List<String>,
        values: List<Int>,
        xLabelCount: Int,
        yLabelCount: Int,
        maxY: Int,
        drawValues: Boolean
    ) {
        description.isEnabled = false
        legend.isEnabled = false
        setScaleEnabled(false)
        setPinchZoom(false)
        setDrawGridBackground(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.setLabelCount(xLabelCount)
        // Bar i sits at x = i and is labelled names[i]. With names [A, B] and values [5, 12], the
        // bars stand at x 0 and 1 with heights 5 and 12, labelled A and B.
        xAxis.valueFormatter = IndexAxisValueFormatter(names)
        axisLeft.axisMinimum = 0f
        // The y range is fixed at 0 to maxY, so the axis does not grow to fit a value above maxY.
        axisLeft.axisMaximum = maxY.toFloat()
        axisLeft.setLabelCount(yLabelCount)
        axisRight.isEnabled = false
        val entries = values.mapIndexed { index, value -> BarEntry(index.toFloat(), value.toFloat()) }
        val dataSet = BarDataSet(entries, "")
        dataSet.color = Color.parseColor("#0099FF")
        dataSet.setDrawValues(drawValues)
        data = BarData(dataSet)
        // invalidate makes the new data and style take effect on the next draw.
        invalidate()
    }
}
