/*
 * Shows one row per StuProgressInfo. Each recycled row is bound to the item_stu_progress layout
 * and its text is set to the student's name.
 */
package com.example.teacomment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.teacomment.R
import com.example.teacomment.databinding.ItemStuProgressBinding
import com.zenreren.znbkk.base.networkRequest.entity.StuProgressInfo

class StuProgressAdapter: BaseQuickAdapter<StuProgressInfo, BaseViewHolder>(R.layout.item_stu_progress) {
    override fun convert(holder: BaseViewHolder, item: StuProgressInfo) {
        val viewBinding = ItemStuProgressBinding.bind(holder.itemView)
        viewBinding.tv.text = item.stuName
    }
}
