/*
 * Draws a pie in a square at the left and a legend to its right. setItemList and setData only
 * store values and invalidate. onDraw derives each slice's angle and percentage from the data
 * total and pairs slice i with name i and colour i.
 */
package com.example.teacognition.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 饼图：setItemList 给出各扇区名称，setData 给出各扇区数值与单位，扇区按数值占比绘制，
 * 旁边标出名称与占比
 */
class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Used in turn by index, so a fifth slice takes the first colour again.
     */
    private val colors = intArrayOf(
        Color.parseColor("#0099FF"),
        Color.parseColor("#57EE53"),
        Color.parseColor("#FF9A3E"),
        Color.parseColor("#FF6565")
    )
    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private val rect = RectF()
    private var itemList: List<String> = emptyList()
    private var data: List<Int> = emptyList()
    private var unit = ""

    fun setItemList(itemList: List<String>) {
        this.itemList = itemList
        invalidate()
    }

    fun setData(data: List<Int>, unit: String) {
        this.data = data
        this.unit = unit
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = data.sum()
        // Empty data, or data summing to zero or less, draws nothing.
        if (total <= 0) return
        // Side of the pie square: the smaller of half the width and the height, centred vertically
        // at the left edge.
        val size = minOf(width / 2, height).toFloat()
        rect.set(0f, (height - size) / 2, size, (height + size) / 2)
        var start = -90f
        val lineHeight = textPaint.textSize * 1.6f
        for (i in data.indices) {
            // With data [1, 3] the total is 4, so the slices sweep 90 and 270 degrees from the
            // top.
            val sweep = 360f * data[i] / total
            slicePaint.color = colors[i % colors.size]
            canvas.drawArc(rect, start, sweep, true, slicePaint)
            start += sweep
            val name = itemList.getOrNull(i) ?: ""
            // Each value is rounded on its own, so the shown figures need not add to 100: [1, 1,
            // 1] shows 33% three times.
            val percent = Math.round(data[i] * 100f / total)
            canvas.drawRect(size + 16, i * lineHeight + 4, size + 16 + textPaint.textSize, i * lineHeight + 4 + textPaint.textSize, slicePaint)
            canvas.drawText("$name $percent%", size + 24 + textPaint.textSize, i * lineHeight + textPaint.textSize + 2, textPaint)
        }
    }
}
