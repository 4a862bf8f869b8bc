/*
 * Shows each teacher's name with a check mark on the item whose isChecked is true. The flag is set
 * by the caller and never changed here.
 */
package com.example.stucomment.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.stucomment.R
import com.example.stucomment.databinding.ItemTeacherNameBinding
import com.example.stucomment.netHelper.data.CommentItemBean

class TeacherNameAdapter :
    BaseQuickAdapter<CommentItemBean, BaseViewHolder>(R.layout.item_teacher_name) {
    override fun convert(holder: BaseViewHolder, item: CommentItemBean) {
        val binding = ItemTeacherNameBinding.bind(holder.itemView)
        binding.tvTeacherName.text = item.teacherName
        // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout when the
        // checked teacher changes.
        binding.ivCheck.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
    }
}
