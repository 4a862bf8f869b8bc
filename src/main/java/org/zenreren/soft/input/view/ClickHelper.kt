/*
 * Follows one touch sequence in raw screen coordinates. DOWN arms a click; a MOVE past the touch
 * slop on either axis, or a CANCEL, disarms it; UP decides the result.
 */
package org.zenreren.soft.input.view

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * @Desc 从一串触摸事件中判断是否发生了一次点击
 */
class ClickHelper(context: Context) {

    /**
     * The platform's touch slop in pixels, already scaled for screen density.
     */
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mDownX = 0f
    private var mDownY = 0f
    private var mIsClick = false

    /**
     * 手指按下又在原处抬起，且抬起点落在 view 之外时返回 true
     */
    fun isClick(event: MotionEvent, view: View): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.rawX
                mDownY = event.rawY
                mIsClick = true
            }

            // Example with a slop of 8: DOWN at (100, 200), then MOVE to (109, 200). Since 9 > 8,
            // the click is disarmed.
            MotionEvent.ACTION_MOVE -> if (mIsClick && (Math.abs(event.rawX - mDownX) > mTouchSlop ||
                        Math.abs(event.rawY - mDownY) > mTouchSlop)) {
                mIsClick = false
            }

            MotionEvent.ACTION_UP -> {
                if (!mIsClick) return false
                // Disarming here makes a second UP without a new DOWN return false.
                mIsClick = false
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // getLocationOnScreen gives the same raw coordinates as the event. Rect.contains
                // excludes the right and bottom edges, so an UP exactly at left + width counts as
                // outside.
                val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
                return !rect.contains(event.rawX.toInt(), event.rawY.toInt())
            }

            MotionEvent.ACTION_CANCEL -> mIsClick = false
        }
        return false
    }
}
