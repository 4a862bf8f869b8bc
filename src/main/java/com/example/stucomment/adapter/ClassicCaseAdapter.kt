/*
 * Sets each classic-case row's caption: items with from == 0 read as a recommended answer numbered
 * by list position, and all others name the answering student.
 */
package com.example.stucomment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.stucomment.R
import com.example.stucomment.databinding.ItemClassicCaseBinding
import com.example.stucomment.netHelper.data.ClassicItemBean

class ClassicCaseAdapter: BaseQuickAdapter<ClassicItemBean, BaseViewHolder>(R.layout.item_classic_case) {
    override fun convert(holder: BaseViewHolder, item: ClassicItemBean) {
        val binding = ItemClassicCaseBinding.bind(holder.itemView)
        if (item.from == 0) {
            // The number comes from the row's position in the whole list, not from a count of
            // recommended items; position 2 shows 3.
            binding.tvClassicFrom.text = "推荐的优秀作答${holder.adapterPosition+1}"
        } else {
            binding.tvClassicFrom.text = "来自${item.stuName}的作答"
        }
    }
}
