package com.zenreren.znbkk.base.widget.aboutChartView

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.BarChart

/**
 * 题型得分率柱状图；x 轴标签换行由 CustomXAxisRenderer 完成
 */
class CustomThreeBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BarChart(context, attrs, defStyle)
