package com.zenreren.znbkk.base.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项间距：每项四周各留一半，相邻两项之间正好是 space dp
 */
class SimpleItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = (space * parent.resources.displayMetrics.density / 2 + 0.5f).toInt()
        outRect.set(half, half, half, half)
    }
}
