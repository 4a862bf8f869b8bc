/*
 * A list adapter for the bottom select box that paints the row at currentSelect blue and the
 * others dark grey. It then hands the text view to the subclass's convert, which runs last and so
 * may override that colour.
 */
package com.zenreren.answer.widget.subject

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreren.answer.R

/**
 * 底部选择框的选项列表：一项一行文字，当前选中的一项显示为蓝色。子类在 convert 里写出每项的文字。
 */
abstract class SubjectSelectAdapter<T>(var currentSelect: Int = 0) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.ev_item_subject_select) {

    /** Moves the selection to a tapped row and redraws the old and the new row. */
    var currentSelect1: Int
        get() = currentSelect
        set(value) {
            val old = currentSelect
            currentSelect = value
            // Only rows inside the data range are redrawn: moving from 2 to 4 refreshes rows 2 and
            // 4. Writing currentSelect directly refreshes nothing.
            if (old in data.indices) notifyItemChanged(old)
            if (value in data.indices) notifyItemChanged(value)
        }

    abstract fun convert(textView: TextView, item: T)

    override fun convert(holder: BaseViewHolder, item: T) {
        val textView = holder.getView<TextView>(R.id.tv_subject)
        val selected = getItemPosition(item) == currentSelect
        textView.setTextColor(Color.parseColor(if (selected) "#2F80ED" else "#333333"))
        convert(textView, item)
    }
}
