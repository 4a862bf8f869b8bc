package com.zenreren.ai.mark.mark.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.mark.R
import com.zenreren.ai.mark.mark.bean.note.NoteItem

/**
 * The notes of the answer in the order of their place in it, so that row n is the page's note
 * n + 1. What is typed in a row's input is the note's text.
 */
class NoteAdapter : RecyclerView.Adapter<NoteViewHolder>() {

    val dataList = ArrayList<NoteItem>()

    fun setNotes(items: List<NoteItem>) {
        dataList.clear()
        dataList.addAll(items)
        dataList.sortBy { it.startIndex }
        notifyDataSetChanged()
    }

    /** Puts the note at its place by its start in the answer. */
    fun addNote(item: NoteItem) {
        var pos = dataList.indexOfFirst { it.startIndex > item.startIndex }
        if (pos < 0) pos = dataList.size
        dataList.add(pos, item)
        notifyDataSetChanged()
    }

    fun delete(pos: Int) {
        if (pos < 0 || pos >= dataList.size) return
        dataList.removeAt(pos)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ai_mark_item_note, parent, false)
        val holder = NoteViewHolder(view)
        holder.et_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION && pos < dataList.size)
                    dataList[pos].notation = s?.toString() ?: ""
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val item = dataList[position]
        holder.tv_index.text = (position + 1).toString()
        holder.tv_content.text = item.content
        holder.et_input.setText(item.notation)
    }

    override fun getItemCount(): Int = dataList.size
}
