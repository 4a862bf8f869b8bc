/*
 * Keeps the row's tip view and its three rank texts, each found once when the holder is created,
 * so binding skips findViewById.
 */
package com.zenreren.ai.test.teacher.ui.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenreren.ai.test.teacher.R

class MiddleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var v_tip: View = itemView.findViewById(R.id.v_tip)
    var tv_rank_name: TextView = itemView.findViewById(R.id.tv_rank_name)
    var tv_rank_range: TextView = itemView.findViewById(R.id.tv_rank_range)
    var tv_rank_rate: TextView = itemView.findViewById(R.id.tv_rank_rate)
}
