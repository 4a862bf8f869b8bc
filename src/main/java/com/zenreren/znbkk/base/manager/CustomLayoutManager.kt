package com.zenreren.znbkk.base.manager

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out left to right like words in a line, starting a new line when the next item
 * would pass the right edge. It does not scroll: with auto-measure on, the list takes the height of
 * all its lines.
 */
class CustomLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) return
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val w = getDecoratedMeasuredWidth(child)
            val h = getDecoratedMeasuredHeight(child)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val fullW = w + lp.leftMargin + lp.rightMargin
            if (x + fullW > right && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + w, y + lp.topMargin + h)
            x += fullW
            lineHeight = maxOf(lineHeight, h + lp.topMargin + lp.bottomMargin)
        }
    }
}
