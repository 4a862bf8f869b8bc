/*
 * A vertical LinearLayout that splits its height between its first two children by weight.
 * Dragging near the boundary changes the split. A down event within the touch band of the second
 * child's top starts a drag, and move events then set the ratio from the finger position.
 */
package com.zenreren.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * 上下分屏：第一个子控件在上（原文），第二个在下（作答），两者交界处可上下拖动改变比例
 */
class SplitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val touchBand = 24 * resources.displayMetrics.density
    private var dragging = false
    private var ratio = 0.5f

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.TRANSPARENT)
    }

    /** Gives the top child `ratio` (0..1) of the height and the bottom one the rest. */
    fun initLayout(ratio: Float) {
        if (childCount < 2) return
        // Clamping keeps each pane at 10% or more of the height. Both children must carry
        // LinearLayout params. Example: a finger at y 950 in a 1000 px view gives 0.95, which is
        // stored as 0.9.
        this.ratio = ratio.coerceIn(0.1f, 0.9f)
        (getChildAt(0).layoutParams as LayoutParams).apply { height = 0; weight = this@SplitView.ratio }
        (getChildAt(1).layoutParams as LayoutParams).apply { height = 0; weight = 1 - this@SplitView.ratio }
        requestLayout()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (childCount < 2) return false
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // The band reaches 24 dp on each side of the boundary. A down event anywhere else
            // leaves the gesture to the children.
            dragging = kotlin.math.abs(ev.y - getChildAt(1).top) < touchBand
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns false unless a drag began at the boundary, and also while the view has no
        // height, which would make the ratio undefined.
        if (!dragging || height == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> initLayout(event.y / height)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
