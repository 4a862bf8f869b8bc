/*
 * Renders each wrong-question category (a Type) as one list row. convert picks an icon from the
 * type code, shows a title and a question count, and decides whether to draw a divider. The owner
 * passes the item count through setLastIndex before it supplies the list. convert compares each
 * row's adapter position with that count so that the final row draws no divider.
 */
package com.zenreren.znbkxx.wrongques.list.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreren.znbkk.base.data.Type
import com.zenreren.znbkxx.wrongques.R
import com.zenreren.znbkxx.wrongques.databinding.AdapterItemWrongQuestionBinding

class WrongQuesItemAdapter :
    BaseQuickAdapter<Type, BaseViewHolder>(R.layout.adapter_item_wrong_question) {

    /**
     * Number of items in the current list. It defaults to 0, so no position equals lastIndex - 1
     * and every row keeps its divider until this is set.
     */
    private var lastIndex = 0

    fun setLastIndex(index: Int) {
        this.lastIndex = index
    }
    /**
     * Runs each time a row is bound. The position is read from the holder at bind time, so the
     * divider check uses the row's current place in the adapter.
     */
    override fun convert(holder: BaseViewHolder, item: Type) {
        val position = holder.adapterPosition
        val binding =  AdapterItemWrongQuestionBinding.bind(holder.itemView)
        //设置图标
        when (item.typeNo) {
            "A" -> binding.ivName.setImageResource(R.mipmap.ctfd_xzt_1)
            "C" -> binding.ivName.setImageResource(R.mipmap.ctfd_xzt_3)
            "D" -> binding.ivName.setImageResource(R.mipmap.ctfd_xzt_2)
            "E" -> binding.ivName.setImageResource(R.mipmap.ctfd_tlxz_1)
            "F" -> binding.ivName.setImageResource(R.mipmap.ctfd_tlxz_1)
            "P" -> binding.ivName.setImageResource(R.mipmap.ctfd_xzt_3)
            "x" -> binding.ivName.setImageResource(R.mipmap.ctfd_xzt_3)
            "m" -> binding.ivName.setImageResource(R.mipmap.ctfd_xzt_3)
            "S" -> binding.ivName.setImageResource(R.mipmap.ctfd_tlxz_2)
            "N" -> binding.ivName.setImageResource(R.mipmap.ctfd_jdt_1)
            "Q" -> binding.ivName.setImageResource(R.mipmap.ctfd_jdt_1)
            "X" -> binding.ivName.setImageResource(R.mipmap.ctfd_jdt_2)
            "H" -> binding.ivName.setImageResource(R.mipmap.ctfd_jdt_3)
            "V" -> binding.ivName.setImageResource(R.mipmap.ctfd_jdt_3)
            "f"  -> binding.ivName.setImageResource(R.mipmap.ctfd_jdt_3)
            "g" -> binding.ivName.setImageResource(R.mipmap.ctfd_jdt_3)
            "U" -> binding.ivName.setImageResource(R.mipmap.ctfd_zht_1)
            "k" -> binding.ivName.setImageResource(R.mipmap.ctfd_zht_1)
            "b" -> binding.ivName.setImageResource(R.mipmap.ctfd_jdt_3)
            "d" -> binding.ivName.setImageResource(R.mipmap.ctfd_jdt_3)
            else -> binding.ivName.setImageResource(R.mipmap.ctfd_xzt_2)
        }
        // typeName is used only when genreName is the empty string. Otherwise the genre name wins.
        binding.tvName.text = item.genreName.ifEmpty {
            item.typeName
        }
        // The count is the size of the item's quesList followed by the unit character.
        binding.tvCount.text = "${item.quesList?.size}道"
        // With lastIndex 5, rows 0 to 3 show the divider and row 4 hides it.
        binding.viewDivider.visibility = if (position == lastIndex - 1) View.GONE else View.VISIBLE
    }
}
