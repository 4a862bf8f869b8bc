/*
 * Holds the index, message and score-rate views of one list row, found once per holder.
 */
package com.zenreren.ai.test.teacher.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.test.teacher.R

/**
 * Lookups run at construction, so binding skips view-tree searches.
 */
internal class PaperAnalysisItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tv_index: TextView = itemView.findViewById(R.id.tv_index)
    var tv_msg: TextView = itemView.findViewById(R.id.tv_msg)
    var tv_score_rate: TextView = itemView.findViewById(R.id.tv_score_rate)
}
