package com.example.teacomment.mpAndroidChart

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 非选择题得分段柱状图的圆角柱子：条目数据为 true 的得分段（第三段起）用橙色突出
 */
class HorizonRoundCornerRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : RoundCornerRenderer(chart, animator, viewPortHandler)
