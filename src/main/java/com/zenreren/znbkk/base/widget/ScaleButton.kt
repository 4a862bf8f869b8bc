/*
 * Text view used as a button that shrinks to 0.9 of its size while pressed and grows back on
 * release or cancel. The normal touch handling still runs afterwards, so clicks work as usual.
 */
package com.zenreren.znbkk.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

/**
 * 文字按钮：按下时缩小，抬起时弹回
 */
open class ScaleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Without this, super would not take the press, and the release would never reach the
        // animation.
        isClickable = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disabled buttons skip the animation but still pass every event to super.
        if (isEnabled) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN ->
                    animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
            }
        }
        return super.onTouchEvent(event)
    }

    private companion object {
        const val PRESSED_SCALE = 0.9f
        const val DURATION = 100L
    }
}
