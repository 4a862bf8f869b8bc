/*
 * Draws a radar chart: five nested web polygons, one spoke per value, and a filled, outlined
 * polygon for the values, with value i on the spoke at i times 360/count degrees clockwise from
 * the top.
 */
package com.zenreren.znbkxx.stuanalysis.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 学情诊断雷达图：每个维度一条轴（词汇、语法、语言、题型、进程），值为 0~5 星
 */
class RadarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val mData = ArrayList<Float>()
    private val mWebPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#8097b1")
        strokeWidth = 1f
    }
    private val mValuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#660099ff")
    }
    private val mValueLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#0099ff")
        strokeWidth = 2f
    }

    fun setData(data: List<Float>) {
        mData.clear()
        // Copies the entries into mData, so later changes to the caller's list are not drawn until
        // setData runs again.
        mData.addAll(data)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = mData.size
        // With fewer than three values there is no polygon, so nothing is drawn at all, the web
        // included.
        if (count < 3) return
        val cx = width / 2f
        val cy = height / 2f
        // The radius is 80% of half the shorter side: a 500 by 400 view gives 400 / 2 * 0.8 = 160.
        val radius = min(width, height) / 2f * 0.8f
        val angle = (2 * Math.PI / count).toFloat()
        // 五层蛛网，从正上方开始顺时针
        for (level in 1..MAX_STAR.toInt()) {
            val r = radius * level / MAX_STAR
            canvas.drawPath(polygon(cx, cy, angle, count) { r }, mWebPaint)
        }
        for (i in 0 until count) {
            canvas.drawLine(cx, cy, cx + radius * sin(angle * i), cy - radius * cos(angle * i), mWebPaint)
        }
        // Values are clamped to 0..5 before scaling. On a 160 radius, 2.5 sits at 80, 7 sits on
        // the outer ring, and a negative value sits at the centre.
        val valuePath = polygon(cx, cy, angle, count) { i -> radius * mData[i].coerceIn(0f, MAX_STAR) / MAX_STAR }
        canvas.drawPath(valuePath, mValuePaint)
        // The fill is drawn first so the outline stays on top.
        canvas.drawPath(valuePath, mValueLinePaint)
    }

    private fun polygon(cx: Float, cy: Float, angle: Float, count: Int, r: (Int) -> Float): Path {
        val path = Path()
        for (i in 0 until count) {
            val x = cx + r(i) * sin(angle * i)
            val y = cy - r(i) * cos(angle * i)
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        return path
    }

    companion object {
        private const val MAX_STAR = 5f
    }
}
