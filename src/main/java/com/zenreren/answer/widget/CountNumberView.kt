/*
 * A text view whose showNumberWithAnimation runs a one-second decelerating ValueAnimator from 0 to
 * the target and, on every frame, sets the text to the format applied to that frame's float. The
 * Int overload only converts and delegates, so every format must accept a float.
 */
package com.zenreren.answer.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * 数字从 0 滚动到目标值的文字控件；format 是 String.format 的格式，如 "%1$01.1f"
 */
class CountNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    fun showNumberWithAnimation(number: Float, format: String) {
        // Cancelling first keeps an older run from overwriting the new run's text.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, number).apply {
            duration = DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener { text = String.format(format, it.animatedValue as Float) }
            start()
        }
    }

    fun showNumberWithAnimation(number: Int, format: String) {
        showNumberWithAnimation(number.toFloat(), format)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DURATION = 1000L
    }
}
