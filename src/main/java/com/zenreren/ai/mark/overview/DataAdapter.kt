/*
 * Binds pages of student answer papers, which RowsAdapter keeps in mData, into overview rows. Each
 * row inflates one layout, and StuHolder looks up its four text views once, so binding only sets
 * text.
 */
package com.zenreren.ai.mark.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.mark.R
import com.zenreren.ai.mark.track.bean.StuUnit

/** The rows of a task's answer papers: student, class, marking state and score. */
class DataAdapter : RowsAdapter<StuUnit, DataAdapter.StuHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StuHolder {
        return StuHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ai_mark_item_overview_data, parent, false)
        )
    }

    override fun onBindViewHolder(holder: StuHolder, position: Int) {
        // position indexes mData directly. RecyclerView binds only positions below getItemCount,
        // which is mData's size.
        val stuUnit = mData[position]
        holder.tvName.text = stuUnit.stuName
        holder.tvClass.text = stuUnit.className
        holder.tvState.text = stuUnit.markState
        // An answer paper not marked yet has no score.
        holder.tvScore.text = stuUnit.score ?: "--"
    }

    /**
     * The lookups run in the constructor, so a recycled row calls findViewById once rather than on
     * every bind.
     */
    class StuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvClass: TextView = itemView.findViewById(R.id.tv_class)
        val tvState: TextView = itemView.findViewById(R.id.tv_state)
        val tvScore: TextView = itemView.findViewById(R.id.tv_score)
    }
}
