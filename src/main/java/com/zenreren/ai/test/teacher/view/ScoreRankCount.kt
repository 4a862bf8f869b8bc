/*
 * Draws a ring in the largest centred square of the content area. A light grey full circle goes
 * first, then one arc per rate, starting at the top and running clockwise. Each arc begins where
 * the previous one ended, and the colours cycle through the five entries of COLORS.
 */
package com.zenreren.ai.test.teacher.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The grade levels' shares (优秀 to 不及格, each 0 to 1) as one ring, each level in its colour
 * from the top clockwise.
 */
class ScoreRankCount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRect = RectF()
    private var mRates = FloatArray(0)

    /**
     * The array is kept as passed and read again on every draw.
     */
    fun notifyData(rates: FloatArray) {
        mRates = rates
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0) return
        val stroke = size / 6
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = stroke
        // The stroke is centred on the arc, so the rect is inset by half the stroke to keep the
        // ring inside the square. Size 120 gives stroke 20 and a 100-pixel rect starting 10 in.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2 + stroke / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2 + stroke / 2
        mRect.set(left, top, left + size - stroke, top + size - stroke)
        mPaint.color = Color.parseColor("#EEEEEE")
        canvas.drawArc(mRect, 0f, 360f, false, mPaint)
        var start = -90f
        mRates.forEachIndexed { i, rate ->
            val sweep = 360f * rate.coerceIn(0f, 1f)
            mPaint.color = COLORS[i % COLORS.size]
            canvas.drawArc(mRect, start, sweep, false, mPaint)
            start += sweep
        }
    }

    companion object {
        private val COLORS = intArrayOf(
            Color.parseColor("#3366ff"), Color.parseColor("#0099ff"), Color.parseColor("#33cc99"),
            Color.parseColor("#ffb400"), Color.parseColor("#ff6b00")
        )
    }
}
