/*
 * Draws a progress ring: onDraw paints a full grey ring and then a blue arc whose sweep follows
 * progress. setProgressWithAnimation moves progress toward a clamped target over several frames,
 * and each update invalidates the view so onDraw repaints it.
 */
package com.example.teacognition.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 圆环进度条：灰色底环上画出 0-100 的进度弧，setProgressWithAnimation 以动画走到目标进度
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Ten dp in pixels; at density 2 this is 20px, shared by both paints.
     */
    private val strokeWidth = 10 * resources.displayMetrics.density
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        color = Color.parseColor("#EEEEEE")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#0099FF")
    }
    private val rect = RectF()

    var progress = 0f
        private set

    fun setProgressWithAnimation(progress: Int, duration: Int) {
        // Clamped to 0..100. The animation starts from the current progress, so a later call
        // continues from where the ring stands.
        val target = progress.coerceIn(0, 100).toFloat()
        ValueAnimator.ofFloat(this.progress, target).apply {
            this.duration = duration.toLong()
            addUpdateListener {
                this@CircleProgressView.progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets by half the stroke, since the stroke is centred on the arc's path and would
        // otherwise be cut off at the view edges.
        val half = strokeWidth / 2
        rect.set(half, half, width - half, height - half)
        canvas.drawArc(rect, 0f, 360f, false, backPaint)
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives 90 degrees, a
        // quarter ring.
        canvas.drawArc(rect, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
