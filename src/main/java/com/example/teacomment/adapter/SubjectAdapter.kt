/*
 * Binds one expandable row per question type in a paper's score table. Each row shows the type's
 * label, total and average score, answer length and a colour-coded score rate. If the type has
 * per-question rates, it holds a nested list built by ChildAdapter, which gets the activity and
 * paperId passed in here. Every bind resets the row to collapsed, and a tap on the header then
 * switches it between collapsed and expanded.
 */
package com.example.teacomment.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.teacomment.databinding.ItemSubjectBinding
import com.zenreren.znbkk.base.networkRequest.entity.TypeScoreRate
import com.zenreren.znbkxx.testreview.R

class SubjectAdapter(
    val activity: Activity,
    private val paperId: String,
    data: MutableList<TypeScoreRate>
) : BaseQuickAdapter<TypeScoreRate, BaseViewHolder>(R.layout.item_subject, data) {
    override fun convert(holder: BaseViewHolder, item: TypeScoreRate) {
        val viewBinding = ItemSubjectBinding.bind(holder.itemView)
        // genreName is used when it is present and non-empty, and typeName otherwise; the same
        // choice is passed on to the child list below.
        viewBinding.tvSubject.text =
            if (!item.genreName.isNullOrEmpty()) item.genreName else item.typeName
        viewBinding.tvScoring.text = item.totalScore
        viewBinding.tvScore.text = item.avgScore
        // "--" marks a type with no rate, so it is shown as is, without "%", in the lowest-band
        // colour.
        if (item.scoreRate == "--") {
            viewBinding.tvRate.text = item.scoreRate
            viewBinding.tvRate.setTextColor(holder.itemView.resources.getColor(R.color.cF97878))
        } else {
            viewBinding.tvRate.text = item.scoreRate + "%"
            // Bands by the parsed number: for example, "72.5" fails the 85 test but passes the 70
            // test, so it takes c5498FF; below 60 it takes cF97878.
            if (item.scoreRate.toDouble() >= 85) {
                viewBinding.tvRate.setTextColor(holder.itemView.resources.getColor(R.color.c0ACD81))
            } else if (item.scoreRate.toDouble() >= 70) {
                viewBinding.tvRate.setTextColor(holder.itemView.resources.getColor(R.color.c5498FF))
            } else if (item.scoreRate.toDouble() >= 60) {
                viewBinding.tvRate.setTextColor(holder.itemView.resources.getColor(R.color.cFF9137))
            } else {
                viewBinding.tvRate.setTextColor(holder.itemView.resources.getColor(R.color.cF97878))
            }
        }
        viewBinding.tvDuration.text = item.answerLength
        // Holders are recycled, so the collapsed look is restored on each bind; otherwise a row
        // could appear expanded from an earlier item.
        viewBinding.layoutSubject.setBackgroundColor(holder.itemView.resources.getColor(R.color.white))
        viewBinding.ivSubject.setImageResource(R.mipmap.icon_down)
        viewBinding.rvSubject.visibility = View.GONE
        val typeName = if (!item.genreName.isNullOrEmpty()) item.genreName else item.typeName
        if (!item.quesScoreRateList.isNullOrEmpty()) {
            val childAdapter =
                ChildAdapter(
                    activity,
                    item.genreID,
                    typeName,
                    paperId,
                    item.typeNo,
                    item.quesScoreRateList
                )
            // context here is the adapter's own context, not the activity field.
            viewBinding.rvSubject.layoutManager = LinearLayoutManager(context)
            viewBinding.rvSubject.adapter = childAdapter
        } else {
            // Clearing the adapter stops a recycled row from keeping another type's questions.
            viewBinding.rvSubject.adapter = null
        }
        // Expanded state exists only in the view's visibility, so it is not kept when the row is
        // rebound.
        viewBinding.layoutSubject.setOnClickListener {
            if (  viewBinding.rvSubject.visibility == View.VISIBLE) {
                viewBinding.rvSubject.visibility = View.GONE
                viewBinding.ivSubject.setImageResource(R.mipmap.icon_down)
                viewBinding.layoutSubject.setBackgroundColor(holder.itemView.resources.getColor(R.color.cffffff))
            } else {
                viewBinding.rvSubject.visibility = View.VISIBLE
                viewBinding.ivSubject.setImageResource(R.mipmap.icon_up)
                viewBinding.layoutSubject.setBackgroundColor(holder.itemView.resources.getColor(R.color.cf2f9ff))
            }
        }
    }
}
