/*
 * Draws a ring centred in the view: a full grey circle, then a blue arc with round caps that
 * starts at the top and whose sweep follows the animated value, with the rounded value and a unit
 * string in the middle. setPercentData starts a one-second ValueAnimator. Each update stores the
 * value in current and invalidates, so onDraw reads only current and unit. Detaching from the
 * window cancels the animator.
 */
package com.zenreren.answer.widget

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 圆环百分比：灰色底环上画出百分比对应的彩色圆弧，中间显示数值和单位，数值从 0 动画到目标值
 */
class CirclePercentBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Stroke width of both rings, 10dp in pixels. The arc rect is inset by half of it so that the
     * stroke stays inside the view.
     */
    private val ringWidth = 10 * density

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#EEEEEE")
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#0099FF")
    }
    private val numPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    private val unitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textAlign = Paint.Align.LEFT
    }
    private val rect = RectF()

    /** Shown percentage, 0 to 100 while the animation runs. */
    private var current = 0f
    private var unit = ""
    private var animator: ValueAnimator? = null

    /**
     * Animates the ring from 0 to percentData (clamped to 0..100 for the arc). A NaN or infinite
     * value is shown as 0.
     */
    fun setPercentData(percentData: Float, unit: String, interpolator: TimeInterpolator) {
        this.unit = unit
        val target = if (percentData.isNaN() || percentData.isInfinite()) 0f else percentData
        // A running animation is cancelled so that two animators never write current at once. The
        // new run starts again from 0, not from the value now shown.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, target).apply {
            duration = 1000
            this.interpolator = interpolator
            addUpdateListener {
                current = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring uses the smaller side, centred on the other; a view with zero width or height
        // draws nothing.
        val size = min(width, height).toFloat()
        if (size <= 0) return
        val half = ringWidth / 2
        val left = (width - size) / 2
        val top = (height - size) / 2
        rect.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(rect, 0f, 360f, false, bgPaint)
        // Example: current 75 gives a sweep of 270, three quarters clockwise from -90 (the top). A
        // value above 100 draws a full ring while the text still shows the real number.
        val sweep = 360f * current.coerceIn(0f, 100f) / 100f
        canvas.drawArc(rect, -90f, sweep, false, arcPaint)

        // Text sizes follow the ring: a 180px ring gets a 45px number and a 20px unit.
        numPaint.textSize = size / 4
        unitPaint.textSize = size / 9
        val text = current.roundToInt().toString()
        val cx = width / 2f
        // Subtracting half of descent plus ascent centres the digits' glyph box on the view's
        // vertical middle.
        val baseLine = height / 2f - (numPaint.descent() + numPaint.ascent()) / 2
        canvas.drawText(text, cx, baseLine, numPaint)
        // The unit is drawn left-aligned from the right edge of the centred number, so the number
        // stays centred and the unit trails it.
        canvas.drawText(unit, cx + numPaint.measureText(text) / 2, baseLine, unitPaint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
