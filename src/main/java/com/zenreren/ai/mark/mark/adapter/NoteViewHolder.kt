package com.zenreren.ai.mark.mark.adapter

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.mark.R

/**
 * A row of the notes list: the note's number, the marked text, the note's input and its delete
 * button.
 */
class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tv_index: TextView = itemView.findViewById(R.id.tv_index)
    val tv_content: TextView = itemView.findViewById(R.id.tv_content)
    val et_input: EditText = itemView.findViewById(R.id.et_input)
    val iv_delete: ImageView = itemView.findViewById(R.id.iv_delete)
}
