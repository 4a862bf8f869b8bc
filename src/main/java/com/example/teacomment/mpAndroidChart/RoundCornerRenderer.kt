/*
 * Overrides drawDataSet so each bar is drawn as a rounded rectangle in its own colour. Entries are
 * walked in index order: bars left of the viewport are skipped, and the loop ends at the first bar
 * beyond its right edge.
 */
package com.example.teacomment.mpAndroidChart

import android.graphics.Canvas
import android.graphics.Color
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 圆角柱子：柱子画成圆角矩形；条目数据为 true 的柱子（失分最多的题）用橙色突出
 */
open class RoundCornerRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val barWidthHalf = mChart.barData.barWidth / 2f
        val count = minOf(visibleCount(dataSet), dataSet.entryCount)
        for (j in 0 until count) {
            val e = dataSet.getEntryForIndex(j)
            prepareBarRect(e.x, e.y, barWidthHalf, trans)
            if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) {
                continue
            }
            // Stopping at the first bar past the right edge relies on entries being sorted by
            // ascending x.
            if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) {
                break
            }
            // mRenderPaint is shared between calls, so any leftover shader is cleared before the
            // solid colour applies.
            mRenderPaint.shader = null
            // Only data that is exactly Boolean true selects HIGHLIGHT_COLOR; null or any other
            // value keeps the data set's colour for index j.
            mRenderPaint.color = if (e.data == true) HIGHLIGHT_COLOR else dataSet.getColor(j)
            // A quarter of the shorter side: a 40×200 bar gets radius 10.
            val radius = minOf(mBarRect.width(), mBarRect.height()) / 4f
            c.drawRoundRect(mBarRect, radius, radius, mRenderPaint)
        }
    }

    companion object {
        val HIGHLIGHT_COLOR = Color.parseColor("#FF6600")
    }
}
