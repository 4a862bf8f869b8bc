/*
 * Binds one StuScore row of a student score list, using BaseQuickAdapter and the item_analysis
 * layout. Each branch below sets every view it touches, so a recycled row keeps nothing from its
 * previous student. The row shows rank as a medal image or text, a section label with a matching
 * score colour, the name, the score and the answer length.
 */
package com.example.teacomment.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.teacomment.R
import com.example.teacomment.databinding.ItemAnalysisBinding
import com.zenreren.znbkk.base.networkRequest.entity.StuScore

class AnalysisAdapter(data: MutableList<StuScore>):
    BaseQuickAdapter<StuScore, BaseViewHolder>(R.layout.item_analysis, data){
    override fun convert(holder: BaseViewHolder, item: StuScore) {
        val binding = ItemAnalysisBinding.bind(holder.itemView)

        // Ranks compare as strings. Exactly "1", "2" or "3" gets a medal image and the rank text
        // is hidden. Anything else, such as "4" or "--", is shown as text.
        when(item.rank){
            "1"->{
                binding.ivRank.visibility = View.VISIBLE
                binding.ivRank.setImageResource(R.mipmap.icon_first)
                binding.tvRank.visibility = View.GONE

            }
            "2"->{
                binding.ivRank.visibility = View.VISIBLE
                binding.ivRank.setImageResource(R.mipmap.icon_second)
                binding.tvRank.visibility = View.GONE
            }
            "3"->{
                binding.ivRank.visibility = View.VISIBLE
                binding.ivRank.setImageResource(R.mipmap.icon_third)
                binding.tvRank.visibility = View.GONE
            }
            else->{
                binding.tvRank.visibility = View.VISIBLE
                binding.ivRank.visibility = View.GONE
                binding.tvRank.text = item.rank
            }

        }
        // The section sets the colour of the score text tvScoring, not of the label. The four
        // known sections each get their own colour. Any other value is shown as it comes, in
        // c666666.
        when(item.section){
            "优秀"->{
                binding.tvState.text = "优秀"
                binding.tvScoring.setTextColor(holder.itemView.resources.getColor(R.color.c0ACD81))
            }
            "合格"->{
                binding.tvState.text = "合格"
                binding.tvScoring.setTextColor(holder.itemView.resources.getColor(R.color.cFF9137))
            }
            "良好"->{
                binding.tvState.text = "良好"
                binding.tvScoring.setTextColor(holder.itemView.resources.getColor(R.color.c5498FF))
            }
            "不合格"->{
                binding.tvState.text = "不合格"
                binding.tvScoring.setTextColor(holder.itemView.resources.getColor(R.color.cF97878))
            }
            else->{
                binding.tvState.text = item.section
                binding.tvScoring.setTextColor(holder.itemView.resources.getColor(R.color.c666666))
            }
        }
        binding.tvName.text = item.stuName

        // A "--" score is shown alone. Otherwise score and rate go on two lines: score "8" with
        // scoreRate "80" gives "8" and then "(80%)".
        if (item.score == "--") {
            binding.tvScoring.text = item.score
        } else {
            binding.tvScoring.text = "${item.score}\n(${item.scoreRate}%)"
        }
        binding.tvDuration.text = item.answerLength

    }

}
