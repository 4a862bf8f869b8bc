/*
 * Binds one QuesScoreRate row of the question list shown in CheckScoreActivity: the question
 * number range, total and average score, a rate coloured by band, and answer length. Tapping a row
 * hands its quesID to CheckScoreActivity.getSingleFavourite, so this adapter must be built with
 * that activity.
 */
package com.example.teacomment.adapter

import android.app.Activity
import android.content.res.ColorStateList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.teacomment.CheckScoreActivity
import com.example.teacomment.databinding.ItemSubjectBinding
import com.zenreren.znbkk.base.networkRequest.entity.QuesScoreRate
import com.zenreren.znbkxx.testreview.R

class ChildAdapter(
    private val activity: Activity,
    val genreId:String,
    val genreName:String,
    val paperId:String,
    val typeNo:String,
    data: MutableList<QuesScoreRate>,
    ): BaseQuickAdapter<QuesScoreRate, BaseViewHolder>(R.layout.item_subject, data){

    override fun convert(holder: BaseViewHolder, item: QuesScoreRate) {
        val binding = ItemSubjectBinding.bind(holder.itemView)

        binding.layoutSubject.setBackgroundColor(holder.itemView.resources.getColor(R.color.cf2f2f2))

        // sortIndexList must hold at least one entry. One entry is shown as it is; several show
        // first to last, so ["3","4","5"] gives "3-5".
        val size = item.sortIndexList.size
        if (size==1){
            binding.tvSubject.text = item.sortIndexList[0]
        }else{
            binding.tvSubject.text = "${item.sortIndexList[0]}-${item.sortIndexList[size - 1]}"
        }

        binding.tvScoring.text = item.totalScore
        binding.tvScore.text = item.avgScore

        // The layout's own rate colour is kept on first bind so a no-rate row can show it again.
        if (binding.tvRate.tag == null) binding.tvRate.tag = binding.tvRate.textColors

        // Restoring the stored colour matters for recycled rows, which may still carry a band
        // colour from an earlier item.
        if (item.scoreRate == "--") {
            binding.tvRate.text = item.scoreRate
            binding.tvRate.setTextColor(binding.tvRate.tag as ColorStateList)
        } else {
            binding.tvRate.text = item.scoreRate + "%"

            // Any rate other than "--" must parse as a number. The bands are 85 and up c0ACD81, 70
            // and up c5498FF, 60 and up cFF9137, and below 60 cF97878. For example, "72.5" falls
            // in the c5498FF band.
            if (item.scoreRate.toDouble() >= 85) {
                binding.tvRate.setTextColor(holder.itemView.resources.getColor(R.color.c0ACD81))
            } else if (item.scoreRate.toDouble() >= 70) {
                binding.tvRate.setTextColor(holder.itemView.resources.getColor(R.color.c5498FF))
            } else if (item.scoreRate.toDouble() >= 60) {
                binding.tvRate.setTextColor(holder.itemView.resources.getColor(R.color.cFF9137))
            } else {
                binding.tvRate.setTextColor(holder.itemView.resources.getColor(R.color.cF97878))
            }
        }

        binding.tvDuration.text = item.answerLength

        binding.layoutSubject.setOnClickListener {
            (activity as CheckScoreActivity).getSingleFavourite(item.quesID)
        }

    }

}
