/*
 * Draws each question of an answer sheet as a numbered cell whose look depends on the shared
 * BeanHelp.bean: its state picks the colour scheme and its currentIndex picks which cell shows the
 * arrow. In states 1 and 5 a cell is blue once stuAnswer holds text and white while it is empty.
 * In state 2 it is green only for a full score and red otherwise, and the arrow image is swapped
 * to the same colour as the cell.
 */
package com.example.wordSpell.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.wordSpell.R
import com.example.wordSpell.databinding.EvAdapterAnswersheetItemBinding
import com.example.wordSpell.helper.BeanHelp
import com.example.wordSpell.netHelper.data.QuesSpell

class AnswerSheetItemAdapter(private val isShowItemArrow: Boolean)
    : BaseQuickAdapter<QuesSpell, BaseViewHolder>(R.layout.ev_adapter_answersheet_item) {

    override fun convert(holder: BaseViewHolder, item: QuesSpell) {
        val binding = EvAdapterAnswersheetItemBinding.bind(holder.itemView)
        // Zero-based position, used both for the label and for the match against currentIndex;
        // position 0 shows "1".
        val index = holder.adapterPosition
        val state = BeanHelp.bean.state
        val currentIndex = BeanHelp.bean.currentIndex
        val stuAnswer = item.stuAnswer
        val scoreRate = item.scoreRate

        binding.TvSortIndex.text = (index + 1).toString()

        //选中显示箭头
        if (isShowItemArrow) {
            if (currentIndex == index) {
                binding.IvCurrentArrow.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the arrow's space, so cells line up whether or not they are
                // current.
                binding.IvCurrentArrow.visibility = View.INVISIBLE
            }
        } else binding.IvCurrentArrow.visibility = View.INVISIBLE

        when (state) {
            1, 5 -> {
                // The answer fragment stores trimmed input, so typing only spaces still leaves the
                // cell white.
                if (stuAnswer.isEmpty()) {
                    binding.TvSortIndex.setBackgroundResource(R.mipmap.ev_icon_choice_white)
                    binding.TvSortIndex.setTextColor(Color.parseColor("#333333"))
                    binding.IvCurrentArrow.setImageResource(R.mipmap.ev_icon_arrow_up_gray)
                } else {
                    binding.TvSortIndex.setBackgroundResource(R.mipmap.ev_icon_choice_blue)
                    binding.TvSortIndex.setTextColor(Color.parseColor("#ffffff"))
                    binding.IvCurrentArrow.setImageResource(R.mipmap.ev_icon_arrow_up_blue)
                }
            }
            2 -> {
                // Exact comparison: a rate of 0.99 still falls to the red branch.
                if (scoreRate == 1.0) {
                    binding.TvSortIndex.setBackgroundResource(R.mipmap.ev_icon_choice_green)
                    binding.TvSortIndex.setTextColor(Color.parseColor("#ffffff"))
                    binding.IvCurrentArrow.setImageResource(R.mipmap.ev_icon_arrow_up_green)
                } else {
                    binding.TvSortIndex.setBackgroundResource(R.mipmap.ev_icon_choice_red)
                    binding.TvSortIndex.setTextColor(Color.parseColor("#ffffff"))
                    binding.IvCurrentArrow.setImageResource(R.mipmap.ev_icon_arrow_up_red)
                }
            }
        }

    }

}
