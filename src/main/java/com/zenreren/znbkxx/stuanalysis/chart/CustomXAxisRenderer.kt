/*
 * Has effect only after a chart installs it as its x-axis renderer. Each label is split on line
 * breaks, the first line is drawn at the usual position, and the rest are stacked below it.
 */
package com.zenreren.znbkxx.stuanalysis.chart

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * x 轴标签按 "\n" 分行绘制
 */
class CustomXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(c: Canvas, formattedLabel: String, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
        val lines = formattedLabel.split("\n")
        // Spacing is 1.2 times the label text size, so with 20px text the second line sits 24px
        // below the first.
        val lineHeight = mAxisLabelPaint.textSize * 1.2f
        for (i in lines.indices) {
            Utils.drawXAxisValue(c, lines[i], x, y + i * lineHeight, mAxisLabelPaint, anchor, angleDegrees)
        }
    }
}
