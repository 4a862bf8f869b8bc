/*
 * Renders exam-type filters as a single-choice list of checkable rows. Tapping an unchecked row
 * clears the flag on every item, marks that row, passes its examType to the registered listener,
 * then redraws the whole list. Rows whose trainingCount is nonzero show a marker icon.
 */
package com.example.collegereviewhomework.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.collegereviewhomework.R
import com.example.collegereviewhomework.databinding.AdapterItemCollegePaperSiftBinding
import com.example.collegereviewhomework.netHelp.data.CollegeFilterBean

class PaperSiftAdapter :
    com.chad.library.adapter.base.BaseQuickAdapter<CollegeFilterBean, BaseViewHolder>(
        R.layout.adapter_item_college_paper_sift
    ) {
    private var onItemClick: OnItemClick? = null

    override fun convert(holder: BaseViewHolder, item: CollegeFilterBean) {
        val binding = AdapterItemCollegePaperSiftBinding.bind(holder.itemView)
        binding.cb.apply {
            text = item.name
            // The selected row is made unclickable, so tapping the current choice does not fire
            // the listener again.
            isClickable = !item.isChecked
            setOnClickListener {
                data.forEach {
                    it.isChecked = false
                }
                item.isChecked = true
                onItemClick?.changeLayerThirdItem(item.examType)
                // The full refresh is posted to the view's queue, so it runs after this click
                // handler returns.
                holder.itemView.post {
                    notifyDataSetChanged()
                }
            }
            isChecked = item.isChecked
        }
        // Only exactly zero hides the marker, and INVISIBLE keeps its space in the row.
        if (item.trainingCount == 0) {
            binding.ivMark.visibility = View.INVISIBLE
        } else {
            binding.ivMark.visibility = View.VISIBLE
        }
    }

    fun setOnItemClick(onItemClick: OnItemClick) {
        this.onItemClick = onItemClick
    }

    interface OnItemClick {
        fun changeLayerThirdItem(examType: String)
    }

}
