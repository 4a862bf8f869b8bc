package com.zenreren.answer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * 包住 ViewPager 的容器：ViewPager 两侧露出的相邻页面也能滑动，落在容器上的触摸都交给 ViewPager
 */
class ViewPagerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Children are drawn outside their bounds so the neighbouring pages show.
        clipChildren = false
    }

    /** The pager is the container's first child. */
    private fun pager(): View? = if (childCount > 0) getChildAt(0) else null

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val pager = pager() ?: return super.onTouchEvent(ev)
        // Touches are moved into the pager's coordinates.
        ev.offsetLocation(-pager.left.toFloat(), -pager.top.toFloat())
        return pager.dispatchTouchEvent(ev)
    }
}
