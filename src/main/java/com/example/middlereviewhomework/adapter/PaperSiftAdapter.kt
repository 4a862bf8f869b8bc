/*
 * Draws each FilterBean as a check box whose ticked state comes from the bean. Tapping a box
 * unticks every bean in the adapter's data, ticks the tapped one and redraws the list, so one
 * choice stays selected per list.
 */
package com.example.middlereviewhomework.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.middlereviewhomework.R
import com.example.middlereviewhomework.databinding.AdapterItemPaperSiftBinding
import com.example.middlereviewhomework.netHelp.data.FilterBean

class PaperSiftAdapter :
    BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.adapter_item_paper_sift) {
    override fun convert(holder: BaseViewHolder, item: FilterBean) {
        val binding = AdapterItemPaperSiftBinding.bind(holder.itemView)
        binding.cb.apply {
            text = item.name
            //只能让其中一个被选中
            isClickable = !item.isChecked
            setOnClickListener {
                // The beans are changed in place, so anyone holding the same bean objects sees the
                // new selection.
                for (bean in data) {
                    bean.isChecked = false
                }
                item.isChecked = true
                // The full refresh is posted so that it runs after the click has finished being
                // handled.
                holder.itemView.post {
                    notifyDataSetChanged()
                }

            }
            // Set on every bind, because a recycled check box may still show the previous item's
            // state.
            isChecked = item.isChecked
        }
    }

}
