/*
 * Binds one student's row in a ranking list to a BaseQuickAdapter item view, reading rank, photo,
 * name, score rate and score from each Stu. Ranks "1" to "3" get a medal image. The two numeric
 * values are rounded with BigDecimal and shown as text with the number part coloured by a span.
 */
package com.example.teacomment.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.teacomment.R
import com.example.teacomment.databinding.ItemQuesRightRankBinding
import com.example.teacomment.netHelper.data.Stu
import java.math.BigDecimal

class StuRankAdapter(data: MutableList<Stu>) : BaseQuickAdapter<Stu, BaseViewHolder>(R.layout.item_ques_right_rank, data) {
    override fun convert(holder: BaseViewHolder, item: Stu) {
        val viewBinding = ItemQuesRightRankBinding.bind(holder.itemView)
        // Rank is compared as a string, so only the exact values "1", "2" and "3" pick a medal.
        when (item.rank) {
            "1" -> {
                viewBinding.ivRank.setImageResource(R.mipmap.aibk_icon_rank1)
            }
            "2" -> {
                viewBinding.ivRank.setImageResource(R.mipmap.aibk_icon_rank2)
            }
            "3" -> {
                viewBinding.ivRank.setImageResource(R.mipmap.aibk_icon_rank3)

            }
            else -> {
                // Recycled holders may still show a previous row's medal, so every other rank
                // clears the image.
                viewBinding.ivRank.setImageDrawable(null)
            }
        }
        viewBinding.ivStu.bindImageFromUrl(item.photoPath)
        viewBinding.tvStu.text = item.stuName
        val scoreRate: BigDecimal = item.scoreRate
        // scoreRate is treated as a fraction: 0.8765 becomes 87.65, rounds half-up to 88 and shows
        // as "88%"; toPlainString keeps 100 from printing as 1E+2.
        val percent = "试题正确率: " + scoreRate.multiply(BigDecimal(100))
            .setScale(0, BigDecimal.ROUND_HALF_UP)
            .stripTrailingZeros().toPlainString() + "%"
        val stringBuilder = SpannableString(percent)
        // Colours from offset 6, just after the colon, to the end, so the value and "%" are green.
        stringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#008800")),
            6,
            stringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        viewBinding.tvPercent.text = stringBuilder
        val s = item.score
        // Rounds to one decimal half-up and drops a trailing zero, so 8.25 shows as "8.3" and 9.0
        // as "9".
        val score: String = s.setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
        val sb = "得分: ${score}分"
        val sc = SpannableString(sb)
        // Colours from offset 2 to the end, covering the colon, the score and the unit.
        sc.setSpan(
            ForegroundColorSpan(Color.parseColor("#0088ff")),
            2,
            sc.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        viewBinding.tvScore.text = sc
    }
}
