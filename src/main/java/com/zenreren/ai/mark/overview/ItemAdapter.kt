package com.zenreren.ai.mark.overview

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.ai.mark.R
import com.zenreren.ai.mark.overview.bean.MarkSummary

/**
 * The statistics at the top of the marking overview: tasks, answer papers handed in and marked,
 * each with its number in blue. Empty until the summary is set.
 */
class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemHolder>() {

    private var mSummary: MarkSummary? = null

    fun setMSummary(summary: MarkSummary) {
        mSummary = summary
    }

    /** The text pre + num + post with num in blue, e.g. 共 8 个任务. */
    fun setBlueMsg(pre: String, num: String, post: String): CharSequence {
        val builder = SpannableStringBuilder(pre)
        val start = builder.length
        builder.append(num)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#2F7BFF")), start, builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(post)
        return builder
    }

    override fun getItemCount(): Int = if (mSummary == null) 0 else 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ai_mark_item_overview_top, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val summary = mSummary ?: return
        holder.tvContent.text = when (position) {
            0 -> setBlueMsg("本学期共布置 ", summary.taskNum.toString(), " 个评阅任务")
            1 -> setBlueMsg("学生共提交 ", summary.submitNum.toString(), " 份答卷")
            else -> setBlueMsg("已评阅 ", summary.markedNum.toString(), " 份答卷")
        }
    }

    class ItemHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
    }
}
