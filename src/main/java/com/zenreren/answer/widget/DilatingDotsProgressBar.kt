/*
 * Draws three dots in a row. Their radii swing between half and full dotRadius on a 900 ms cycle,
 * each dot a third of a cycle behind the one before. showNow records the start time and sets
 * running. Each onDraw sizes the dots from the uptime elapsed and, while running and visible,
 * requests the next animation frame, so after hideNow the loop stops itself.
 */
package com.zenreren.answer.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * 三个依次放大缩小的圆点，表示正在加载
 */
class DilatingDotsProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#0099FF") }
    private var dotRadius = 6 * resources.displayMetrics.density
    private var running = false
    private var startTime = 0L

    /** Radius in pixels of a fully grown dot. */
    fun SetDotRadius(radius: Float) {
        dotRadius = radius
        requestLayout()
        invalidate()
    }

    /** Shows the bar and starts the dots at once. */
    fun showNow() {
        visibility = VISIBLE
        running = true
        startTime = SystemClock.uptimeMillis()
        invalidate()
    }

    /** Stops the dots and hides the bar at once. */
    fun hideNow() {
        running = false
        visibility = GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Three diameters plus two radius-wide gaps. Example: the 6dp default at density 2 gives a
        // 12px radius, so the width is 72 + 24 = 96px plus padding.
        val w = (DOTS * 2 * dotRadius + (DOTS - 1) * dotRadius).toInt() + paddingLeft + paddingRight
        val h = (2 * dotRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val elapsed = SystemClock.uptimeMillis() - startTime
        val step = 3 * dotRadius
        // Dot centres are 3 radii apart, with the middle dot on the view's horizontal centre.
        val startX = width / 2f - step * (DOTS - 1) / 2
        val cy = height / 2f
        for (i in 0 until DOTS) {
            // Each dot runs the same wave, a third of a period after the one before it.
            val phase = ((elapsed + i * PERIOD / DOTS) % PERIOD).toDouble() / PERIOD
            // sin over half a turn goes 0 to 1 to 0, so the scale goes 0.5 to 1 to 0.5; at phase
            // 0.5 a dot is full size. Stopped dots are drawn at half size.
            val scale = if (running) 0.5f + 0.5f * sin(phase * PI).toFloat() else 0.5f
            canvas.drawCircle(startX + i * step, cy, dotRadius * scale, paint)
        }
        if (running && visibility == VISIBLE) postInvalidateOnAnimation()
    }

    private companion object {
        const val DOTS = 3
        const val PERIOD = 900L
    }
}
