/*
 * Shows selectable areas as rows with a name, two explanation lines and a checkbox. Checking a box
 * clears checked on every item in data, marks this item and reports the row's layoutPosition to
 * the listener. The whole list is then redrawn so the other rows reflect the change.
 */
package com.zenreren.znbkxx.stuanalysis.adapter

import android.widget.CompoundButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreren.znbkk.base.bean.ZsdArea
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.databinding.ItemZsdareaBinding

/**
 * @Description    科目选择
 */
class ZsdAreaAdapter(
    data: MutableList<ZsdArea>,
    val listener: OnSelectListener
) : BaseQuickAdapter<ZsdArea, BaseViewHolder>(
    R.layout.item_zsdarea,
    data
) {

    override fun convert(holder: BaseViewHolder, item: ZsdArea) {
        val binding = ItemZsdareaBinding.bind(holder.itemView)
        binding.tvName.text = item.name
        binding.tvChild.text = item.firstExplain
        binding.tvSub.text = item.sccondExplain
        // The old listener is removed first, because setting isChecked on a recycled row would
        // otherwise run the previous item's handler.
        binding.cb.setOnCheckedChangeListener(null)
        binding.cb.isChecked = item.checked
        // A checked box cannot be tapped, so the selection only changes when another row is
        // checked.
        binding.cb.isClickable = !item.checked
        binding.cb.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                for (zsdarea in data) {
                    zsdarea.checked = false
                }
                item.checked = isChecked
                listener.onSelect(holder.layoutPosition)
            }
            // Posted rather than called directly, so the list is not refreshed while the checkbox
            // is still dispatching its change. It is posted on uncheck as well.
            holder.itemView.postDelayed({ notifyDataSetChanged() }, 10)
        }
    }

    interface OnSelectListener {
        fun onSelect(layoutPosition: Int)
    }

}
