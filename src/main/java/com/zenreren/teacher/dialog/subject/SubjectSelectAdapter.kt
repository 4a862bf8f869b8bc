/*
 * Adapter for the bottom select box. The overriding convert finds the row's text view and colours
 * it by comparing the row's position with currentSelect, then hands it to the subclass's convert
 * for its text. setCurrentSelect1 moves currentSelect and redraws only the old and new rows.
 */
package com.zenreren.teacher.dialog.subject

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreren.teacher.R

/**
 * 底部选择框的选项列表：一项一行文字，当前选中的一项显示为蓝色。子类在 convert 里写出每项的文字。
 */
abstract class SubjectSelectAdapter<T>(var currentSelect: Int = 0) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.ev_item_subject_select) {

    /** Moves the selection to a tapped row and redraws the old and the new row. */
    fun setCurrentSelect1(position: Int) {
        val old = currentSelect
        currentSelect = position
        // The range checks skip indexes outside the data, such as -1 or a start value past the end
        // of the list.
        if (old in data.indices) notifyItemChanged(old)
        if (position in data.indices) notifyItemChanged(position)
    }

    abstract fun convert(item: TextView, mItem: T)

    override fun convert(holder: BaseViewHolder, item: T) {
        val textView = holder.getView<TextView>(R.id.tv_subject)
        // bindingAdapterPosition is the row's place in this adapter: with currentSelect 2, only
        // the third row is blue.
        val selected = holder.bindingAdapterPosition == currentSelect
        textView.setTextColor(Color.parseColor(if (selected) "#2F80ED" else "#333333"))
        convert(textView, item)
    }
}
