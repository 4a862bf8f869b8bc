/*
 * Vertical layout that lets its first child be pulled past its top or bottom.
 * onInterceptTouchEvent claims a drag once it passes the touch slop toward an edge the child can
 * no longer scroll. onTouchEvent then moves the whole layout by half the finger's travel, and on
 * release a Scroller runs the offset back to 0 through computeScroll.
 */
package com.zenreren.znbkk.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.Scroller

import kotlin.math.abs

/**
 * 越界回弹布局：内容已滚到顶（或底）时继续拖动，整个内容跟着手指移动一半距离，松手后弹回原位
 */
class OverScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val scroller = Scroller(context, DecelerateInterpolator())
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var lastY = 0f

    init {
        orientation = VERTICAL
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                // A new press stops a running bounce where it is, so the next drag starts from
                // that offset.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Measured from the press, not from the last event, so slow drags still pass the
                // slop.
                val dy = ev.y - downY
                val content = getChildAt(0) ?: return false
                if (abs(dy) > touchSlop) {
                    // Pulling down at the top, or up at the bottom, is taken over by this layout.
                    val atEdge = if (dy > 0) !content.canScrollVertically(-1) else !content.canScrollVertically(1)
                    if (atEdge) {
                        // Resetting lastY keeps the first move in onTouchEvent from jumping by the
                        // slop already covered.
                        lastY = ev.y
                        return true
                    }
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastY
                lastY = event.y
                // A 40 px pull down gives scrollBy(0, -20), which shifts the content 20 px down.
                scrollBy(0, -(dy * DAMPING).toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scroller.startScroll(0, scrollY, 0, -scrollY, BACK_DURATION)
                postInvalidateOnAnimation()
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidateOnAnimation()
        }
    }

    private companion object {
        const val DAMPING = 0.5f
        const val BACK_DURATION = 300
    }
}
