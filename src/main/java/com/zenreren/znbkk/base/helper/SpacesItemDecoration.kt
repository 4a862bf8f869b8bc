package com.zenreren.znbkk.base.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given gap (pixels) on each side named in the map around every item; a side not in the
 * map gets none.
 */
class SpacesItemDecoration(private val spaces: Map<String, Int>) : RecyclerView.ItemDecoration() {

    companion object {
        const val TOP_SPACE = "top_space"
        const val BOTTOM_SPACE = "bottom_space"
        const val LEFT_SPACE = "left_space"
        const val RIGHT_SPACE = "right_space"
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = spaces[TOP_SPACE] ?: 0
        outRect.bottom = spaces[BOTTOM_SPACE] ?: 0
        outRect.left = spaces[LEFT_SPACE] ?: 0
        outRect.right = spaces[RIGHT_SPACE] ?: 0
    }
}
