/*
 * Draws two series in the padded content area on one scale: the class's values as evenly spaced
 * bars, with the normal values as a line over them. Both are divided by the largest value of
 * either list, so that value reaches the top. notifyData replaces both lists and triggers a
 * redraw. onDraw reads them and reuses one Paint, setting its style and colour before each series.
 */
package com.zenreren.ai.test.teacher.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The score distribution: the class's distribution as bars and the normal distribution as a line
 * over them, both scaled to the highest value.
 */
class Distribution @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPath = Path()
    private var mStandard: List<Double> = emptyList()
    private var mNormal: List<Double> = emptyList()

    fun notifyData(standard: List<Double>?, normal: List<Double>?) {
        // A null list becomes empty, and that series is then not drawn.
        mStandard = standard ?: emptyList()
        mNormal = normal ?: emptyList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        // With both lists empty there is no maximum, and nothing is drawn.
        val max = (mStandard + mNormal).maxOrNull() ?: return
        if (max <= 0 || w <= 0 || h <= 0) return
        val bottom = paddingTop + h
        if (mStandard.isNotEmpty()) {
            val step = w / mStandard.size
            mPaint.style = Paint.Style.FILL
            // Color.parseColor reads eight hex digits as alpha first, so the bars are
            // semi-transparent under the line.
            mPaint.color = Color.parseColor("#993366ff")
            mStandard.forEachIndexed { i, v ->
                val left = paddingLeft + step * i + step * 0.15f
                canvas.drawRect(left, bottom - (v / max * h).toFloat(), left + step * 0.7f, bottom, mPaint)
            }
        }
        if (mNormal.size > 1) {
            // Dividing by size minus one puts the first point on the left edge and the last on the
            // right. With five values and w 400, the points sit every 100 pixels.
            val step = w / (mNormal.size - 1)
            mPath.reset()
            mNormal.forEachIndexed { i, v ->
                val x = paddingLeft + step * i
                val y = bottom - (v / max * h).toFloat()
                if (i == 0) mPath.moveTo(x, y) else mPath.lineTo(x, y)
            }
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = 2 * resources.displayMetrics.density
            mPaint.color = Color.parseColor("#ff8001")
            canvas.drawPath(mPath, mPaint)
        }
    }
}
