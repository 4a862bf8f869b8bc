package com.zenreren.answer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * ScrollView that leaves touches to its children while one of them (the drawing board) is enabled
 * and being drawn on; otherwise it scrolls as usual.
 */
class CustomScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (findDrawingBoard()) return false
        return super.onInterceptTouchEvent(ev)
    }

    private fun findDrawingBoard(): Boolean {
        val stack = ArrayDeque<android.view.View>()
        stack.add(this)
        while (stack.isNotEmpty()) {
            val v = stack.removeFirst()
            if (v is PaletteView && v.isEnabled && v.visibility == VISIBLE) return true
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) stack.add(v.getChildAt(i))
        }
        return false
    }
}
