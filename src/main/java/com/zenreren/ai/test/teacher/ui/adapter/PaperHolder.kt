/*
 * Holds the views of one test row of the score list, each looked up once by id when the holder is
 * made, and lets the adapter show or collapse the row.
 */
package com.zenreren.ai.test.teacher.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.test.teacher.R

/**
 * Views of one test row of the score list: its number, paper, time, and the score or the state.
 * A closed row takes no room.
 */
class PaperHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tv_index: TextView? = itemView.findViewById(R.id.tv_index)
    var tv_paper_name: TextView? = itemView.findViewById(R.id.tv_paper_name)
    var tv_duration: TextView? = itemView.findViewById(R.id.tv_duration)
    var group_score: Group? = itemView.findViewById(R.id.group_score)
    var tv_state_single: TextView? = itemView.findViewById(R.id.tv_state_single)
    var tv_score_single: TextView? = itemView.findViewById(R.id.tv_score_single)
    var tv_score_single_fen: TextView? = itemView.findViewById(R.id.tv_score_single_fen)
    var line_paper: View? = itemView.findViewById(R.id.line_paper)

    /**
     * Hiding sets the height to 0 as well as GONE, so the row takes no room; showing sets
     * WRAP_CONTENT, which replaces any fixed height. itemView must already have layout params, as
     * an item inflated against its parent does.
     */
    fun setVisibility(isVisible: Boolean) {
        val layoutParams = itemView.layoutParams
        layoutParams.height = if (isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        itemView.layoutParams = layoutParams
        itemView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
