/*
 * Fills the notes list while there are no notes: getItemCount is fixed at 1, so exactly one row
 * from ai_mark_item_note_null is shown, and nothing is bound to it.
 */
package com.zenreren.ai.mark.mark.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.mark.R

/**
 * The notes list while there is no note: one row saying so.
 */
class NoteNullAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.ai_mark_item_note_null, parent, false)
        // An anonymous holder is enough because the row has no views that change.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 1
}
