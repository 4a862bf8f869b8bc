package com.zenreren.answer.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Press feedback (alpha) and a guard against double taps on the same view. */
object FastClickUtils {
    private const val INTERVAL = 500L
    private var lastClickTime = 0L
    private var lastViewId = -1

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun addClickAlpha(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }

    /** True when the same view was tapped within 500 ms. */
    @JvmStatic
    fun isFastDoubleClick(viewId: Int): Boolean {
        val now = System.currentTimeMillis()
        val fast = viewId == lastViewId && now - lastClickTime < INTERVAL
        lastClickTime = now
        lastViewId = viewId
        return fast
    }
}
