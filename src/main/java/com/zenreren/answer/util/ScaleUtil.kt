/*
 * Gives a view press feedback by animating it to 90% scale on touch down and back to full size on
 * release or cancel.
 */
package com.zenreren.answer.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Press feedback that shrinks a view a little while it is held. */
object ScaleUtil {
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun addClickScale(view: View) {
        // This replaces any touch listener the view already has, such as the one set by
        // FastClickUtils.addClickAlpha.
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            false
        }
    }
}
