/*
 * Draws x-axis labels that contain line breaks as several stacked lines. It replaces the library's
 * single-line drawing and passes the same position, anchor and rotation to each line.
 */
package com.zenreren.znbkk.base.widget.aboutChartView

import android.graphics.Canvas

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
) : XAxisRenderer(viewPortHandler, xAxis, trans) {
    override fun drawLabel(
        c: Canvas,
        formattedLabel: String, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float
    ) {
        //值以 \n 分割  实现换行
        val result: List<String> = formattedLabel.split("\n")
        val count = result.size
        for (i in 0 until count) {
            // Each line drops by one text size: for "Mon\n12" at y = 50 with a 10 px text size,
            // "Mon" draws at 50 and "12" at 60.
            val offset = i * mAxisLabelPaint.textSize
            Utils.drawXAxisValue(
                c,
                result[i],
                x,
                y + offset,
                mAxisLabelPaint,
                anchor,
                angleDegrees
            )
        }
    }
}
