/*
 * Counts a number up from zero in a TextView. One ValueAnimator is built at construction, and
 * setValue retargets it from 0 to the given value, formatting each frame with the pattern passed
 * in.
 */
package com.zenreren.znbkk.base.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import java.text.DecimalFormat

/***
 * 数字从小往大跑动的载体
 */
class RunNumberTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context!!, attrs, defStyleAttr) {
    private var mValueAnimator: ValueAnimator? = null

    private var mDf: DecimalFormat? = null

    init {
        init()
    }

    private fun init() {
        mDf = DecimalFormat("0.00")
        initAnim()
    }

    private fun initAnim() {
        mValueAnimator = ValueAnimator.ofFloat(0f, 0f)
        mValueAnimator?.duration = 1000
        mValueAnimator?.addUpdateListener { animation ->
            val value: Float = animation.animatedValue as Float
            // Frames at or below zero leave the text as it was, so a target of zero or less never
            // changes the text.
            if (value > 0) {
                text = mDf?.format(animation.animatedValue as Float)
            }
        }
    }

    /**
     * 设置结束后的显示数字
     *
     * @param value
     * @param pattern
     */
    fun setValue(value: Float, pattern: String = "0.0") {
        // Example: setValue(12.34f) with the default "0.0" ends on the text 12.3.
        mDf = DecimalFormat(pattern)
        mValueAnimator!!.setFloatValues(0f, value)
        mValueAnimator!!.start()// 上面设置完了，这个就可以开始数字滚动效果
    }

    fun cancel() {
        // With the listener removed, later setValue calls still run the animator but no longer
        // update the text.
        mValueAnimator!!.removeAllUpdateListeners()
        mValueAnimator!!.cancel()
    }
}
