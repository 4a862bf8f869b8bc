/*
 * Binds Paper items into list rows, and each row's view type picks its layout: 0 for papers being
 * answered, 1 for finished ones, and any other type goes to the overdue binding. Every row shows
 * an icon chosen by layer and a name whose trailing set-name part is greyed and shrunk. Answering
 * rows also run a CountDownTimer kept on the view holder. convert cancels that timer before
 * starting a new one, and onViewRecycled cancels it when the row leaves. Finished rows add the
 * submit date and a score colored by whether it reaches 60% of the full score.
 */
package com.example.middlereviewhomework.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.middlereviewhomework.R
import com.example.middlereviewhomework.databinding.AdapterItemPaperAnsweringBinding
import com.example.middlereviewhomework.databinding.AdapterItemPaperFinishedBinding
import com.example.middlereviewhomework.databinding.AdapterItemPaperOverdueBinding
import com.example.middlereviewhomework.netHelp.data.Paper
import com.zenreren.znbkk.base.utils.DateUtil
import com.zenreren.znbkk.base.utils.ZenrerenUtils
import com.zenreren.znbkk.base.utils.TimeUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class PaperItemAdapter : BaseMultiItemQuickAdapter<Paper, PaperItemAdapter.PaperViewHolder>() {
    class PaperViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Tied to the row, not the item, so a rebind or recycle can find and cancel the timer the
         * row started earlier.
         */
        var countDownTimer: CountDownTimer? = null
    }

    /**
     * Registers layouts only for types 0 and 1; the view type each Paper reports picks which
     * branch of convert runs.
     */
    init {
        addItemType(0, R.layout.adapter_item_paper_answering)
        addItemType(1, R.layout.adapter_item_paper_finished)
    }

    /** A recycled row's timer stops, so it no longer writes into, or holds, the row's views. */
    override fun onViewRecycled(holder: PaperViewHolder) {
        super.onViewRecycled(holder)
        holder.countDownTimer?.cancel()
    }

    override fun convert(holder: PaperViewHolder, item: Paper) {
        // Prefers distanceStartTime when it is positive, otherwise countDownTime; both are treated
        // as seconds, so 90 becomes 90000 ms below.
        val countDown = item.distanceStartTime.takeIf { it > 0 } ?: item.countDownTime
        val layer = item.layer
        // Appends the set name in parentheses only when it is non-empty, e.g. "Unit 1" and "A"
        // give "Unit 1(A)"; the span code keys off that "(".
        val paperName = item.paperName + (if (item.setName.isNotEmpty()) "(" + item.setName + ")" else "")
        // submitTime is scaled from seconds to milliseconds; the date is worked out for every row
        // but shown only on finished rows.
        val time = Date((item.submitTime*1000).toLong())
        // No time zone is set on the formatter, so the date follows the device's default zone.
        val formatSubmitTime = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time)
        val millis = countDown * 1000L
        // The binding class must match the layout inflated for that view type, so the branch here
        // has to agree with the types registered in init.
        when (holder.itemViewType) {
            0 -> {
                val binding = AdapterItemPaperAnsweringBinding.bind(holder.itemView)
                binding.tvFullScore.text = "满分" + item.fullScore
                // Layers 5 and 6 share one icon; any unlisted layer, such as 8, gets the word
                // icon.
                when (layer) {
                    3 ->  binding.ivPaperType.setImageResource(R.mipmap.icon_textbook_answering)

                    4 ->  binding.ivPaperType.setImageResource(R.mipmap.icon_topic_answering)

                    5, 6 ->  binding.ivPaperType.setImageResource(R.mipmap.icon_library_answering)

                    7 -> binding.ivPaperType.setImageResource(R.mipmap.icon_test_answering)
                    9 -> binding.ivPaperType.setImageResource(R.mipmap.icon_wrong_answering)
                    else -> binding.ivPaperType.setImageResource(R.mipmap.icon_word_answering)
                }

                // State 0 hides the progress overlay. Any other state shows progress by dividing
                // by itemCount, so itemCount must be non-zero there.
                if (item.state == 0) {
                    binding.vAlpha.visibility = View.INVISIBLE
                    binding.tvRate.visibility = View.INVISIBLE
                    binding.pb.visibility = View.GONE
                    binding.tvPercent.visibility = View.INVISIBLE
                } else {
                    // Integer division drives the bar, e.g. 7 of 9 gives 77, while the label
                    // rounds half-up to one decimal, giving 77.8; stripping zeros shows 50.0 as
                    // 50.
                    val percent = item.answerCount * 100 / item.itemCount
                    val rate = BigDecimal(item.answerCount * 100.0 / item.itemCount).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                    binding.vAlpha.visibility = View.VISIBLE
                    binding.tvRate.visibility = View.VISIBLE
                    binding.pb.visibility = View.VISIBLE
                    binding.tvPercent.visibility = View.VISIBLE
                    binding.tvRate.text = rate
                    binding.pb.progress = percent
                }

                val builder1: SpannableString

                //设置文字样式
                builder1 = SpannableString(paperName)

                // Styling runs from the last "(" to the end, which is the appended set name when
                // one exists; a "(" inside paperName alone also triggers it.
                if (paperName.contains("(")) {
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
                    builder1.setSpan(
                        colorSpan,
                        paperName.lastIndexOf("("),
                        builder1.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // The true flag makes 13 a dip size rather than raw pixels.
                    val sizeSpan = AbsoluteSizeSpan(13, true)
                    builder1.setSpan(
                        sizeSpan,
                        paperName.lastIndexOf("("),
                        builder1.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                binding.tvPaperName.text = builder1

                // Rows are reused, so the previous bind's timer must stop first, or two timers
                // would write to the same views.
                if (holder.countDownTimer != null) {
                    holder.countDownTimer!!.cancel()
                }
                // abs lets a negative value still count down by its size; zero skips the timer and
                // shows a grey zero display instead.
                if (abs(millis) > 0) {
                    // Ticks once a second for the absolute duration.
                    holder.countDownTimer = object : CountDownTimer(abs(millis), 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // The check uses the starting abs(millis), not millisUntilFinished, so
                            // the layout chosen at start (blue, three day-based fields, or yellow,
                            // hours to seconds) stays fixed for the whole countdown.
                            if (ZenrerenUtils.getDays(abs(millis) / 1000) > 0) {
                                binding.tvHour.setBackgroundResource(R.drawable.background_blue_radius)
                                binding.tvMinute.setBackgroundResource(R.drawable.background_blue_radius)
                                binding.tvSecond.setBackgroundResource(R.drawable.background_blue_radius)
                                binding.tvHour.text =
                                    TimeUtils.timeFormat(ZenrerenUtils.getDays(millisUntilFinished / 1000))
                                binding.tvUnit1.text = "天"
                                binding.tvMinute.text =
                                    TimeUtils.timeFormat(ZenrerenUtils.getHours(millisUntilFinished / 1000))
                                binding.tvUnit2.text = "时"
                                binding.tvSecond.text =
                                    TimeUtils.timeFormat(ZenrerenUtils.getMins(millisUntilFinished / 1000))
                                binding.tvUnit3.text = "分"
                            } else {
                                binding.tvHour.setBackgroundResource(R.drawable.shape_bg_yellow_radius)
                                binding.tvMinute.setBackgroundResource(R.drawable.shape_bg_yellow_radius)
                                binding.tvSecond.setBackgroundResource(R.drawable.shape_bg_yellow_radius)
                                binding.tvHour.text =
                                    TimeUtils.timeFormat(ZenrerenUtils.getHours(millisUntilFinished / 1000))
                                binding.tvUnit1.text = "时"
                                binding.tvMinute.text =
                                    TimeUtils.timeFormat(ZenrerenUtils.getMins(millisUntilFinished / 1000))
                                binding.tvUnit2.text = "分"
                                binding.tvSecond.text =
                                    TimeUtils.timeFormat(ZenrerenUtils.getSeconds(millisUntilFinished / 1000))
                                binding.tvUnit3.text = "秒"
                            }
                        }

                        // When time runs out, the row shows zeros on grey backgrounds, the same as
                        // the no-countdown branch.
                        override fun onFinish() {
                            binding.tvHour.setBackgroundResource(R.drawable.background_gray_radius)
                            binding.tvMinute.setBackgroundResource(R.drawable.background_gray_radius)
                            binding.tvSecond.setBackgroundResource(R.drawable.background_gray_radius)
                            binding.tvHour.text = "00"
                            binding.tvUnit1.text = "时"
                            binding.tvMinute.text = "00"
                            binding.tvUnit2.text = "分"
                            binding.tvSecond.text = "00"
                            binding.tvUnit3.text = "秒"
                        }
                    }.start()
                } else {
                    // Same zeroed grey display as onFinish, for rows whose countdown is zero.
                    binding.tvHour.setBackgroundResource(R.drawable.background_gray_radius)
                    binding.tvMinute.setBackgroundResource(R.drawable.background_gray_radius)
                    binding.tvSecond.setBackgroundResource(R.drawable.background_gray_radius)
                    binding.tvHour.text = "00"
                    binding.tvUnit1.text = "时"
                    binding.tvMinute.text = "00"
                    binding.tvUnit2.text = "分"
                    binding.tvSecond.text = "00"
                    binding.tvUnit3.text = "秒"
                }

                // These texts are defaults; an unstarted paper in state 0 overwrites them with
                // "--" placeholders below.
                binding.tvSubmit.text = "已提交" + item.submitCount + "/" + item.stuCount
                binding.tvHighestScore.text = "最高分" + item.highestScore

                // For state 0, startTime is parsed as yyyy-MM-dd HH:mm:ss and compared with now. A
                // future start shows the countdown group and dims the answer button; otherwise the
                // group is hidden. Any non-zero state also hides it.
                if (item.state == 0) {
                    if (DateUtil.getStringToDate(item.startTime, "yyyy-MM-dd HH:mm:ss") > DateUtil.getCurTimeLong()) {
                        binding.tvSubmit.text = "已提交--"
                        binding.tvHighestScore.text = "最高分--"
                        binding.tvTime.text = "距离开始:"
                        binding.groupCountdown.visibility = View.VISIBLE
                        // Only the look changes here; nothing in this method alters the button's
                        // click handling.
                        binding.tvAnswer.alpha = 0.5f
                    } else {
                        binding.tvTime.text = "距离结束:"
                        binding.groupCountdown.visibility = View.GONE
                        binding.tvAnswer.alpha = 1f
                    }
                    binding.tvAnswer.text = "开始作答"
                } else {
                    binding.tvTime.text = "距离结束:"
                    binding.groupCountdown.visibility = View.GONE
                    binding.tvAnswer.text = "继续作答"
                }
            }
            1 -> {
                val binding = AdapterItemPaperFinishedBinding.bind(holder.itemView)
                // Trailing zeros are dropped, so 100.0 shows as 100; the answering row prints
                // fullScore unformatted.
                binding.tvFullScore.text = "满分" + BigDecimal(item.fullScore).stripTrailingZeros().toPlainString()
                when (layer) {
                    3 ->  binding.ivPaperType.setImageResource(R.mipmap.icon_textbook_finished)
                    4 ->  binding.ivPaperType.setImageResource(R.mipmap.icon_topic_finished)
                    5, 6 ->  binding.ivPaperType.setImageResource(R.mipmap.icon_library_finished)
                    7 ->  binding.ivPaperType.setImageResource(R.mipmap.icon_test_finished)
                    9 ->  binding.ivPaperType.setImageResource(R.mipmap.icon_wrong_finished)
                    else -> binding.ivPaperType.setImageResource(R.mipmap.icon_word_finished)
                }

                val builder1: SpannableString

                //设置文字样式
                builder1 = SpannableString(paperName)

                if (paperName.contains("(")) {
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
                    builder1.setSpan(
                        colorSpan,
                        paperName.lastIndexOf("("),
                        builder1.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val sizeSpan = AbsoluteSizeSpan(13, true)
                    builder1.setSpan(
                        sizeSpan,
                        paperName.lastIndexOf("("),
                        builder1.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                binding.tvPaperName.text = builder1

                // Uses the date formatted at the top of convert from submitTime.
                binding.tvSubmitTime.text = "提交时间: $formatSubmitTime"
                binding.tvAverageScore.text = "平均分" + item.averageScore
                binding.tvHighestScore.text = "最高分" + item.highestScore

                // The score is rounded half-up to one decimal and the unit character is appended,
                // e.g. 87.25 gives 87.3 and 90.0 gives 90.
                val builder: SpannableString = SpannableString(
                    BigDecimal(item.score)
                        .setScale(1, RoundingMode.HALF_UP).stripTrailingZeros()
                        .toPlainString() + "分"
                )
                // Only the final unit character gets the 11dip size and normal style, so the
                // number keeps the layout's own styling.
                builder.setSpan(
                    AbsoluteSizeSpan(11, true),
                    builder.length - 1,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    builder.length - 1,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The pass mark is 60% of full score, e.g. 36 of 60 is exactly 60 and green, while
                // 35.5 of 60 is about 59.2 and red; the same test picks the icon below.
                if (item.score.toDouble() * 100 / item.fullScore >= 60.0) {
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#009900")),
                        0,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#ff0101")),
                        0,
                        builder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                binding.tvScore.text = builder
                binding.ivScore.setImageResource(if (item.score.toDouble() * 100 / item.fullScore >= 60.0) R.mipmap.icon_score_up else R.mipmap.icon_score_low)
            }
            else -> {
                // Any view type other than 0 and 1 lands here and shows only the icon, full score
                // and styled name, with no countdown or score.
                val binding = AdapterItemPaperOverdueBinding.bind(holder.itemView)
                binding.tvFullScore.text = "满分" + BigDecimal(item.fullScore).stripTrailingZeros().toPlainString()
                when (layer) {
                    3 -> binding.ivPaperType.setImageResource(R.mipmap.icon_textbook_overdue)
                    4 -> binding.ivPaperType.setImageResource(R.mipmap.icon_topic_overdue)
                    5, 6 -> binding.ivPaperType.setImageResource(R.mipmap.icon_library_overdue)
                    7 -> binding.ivPaperType.setImageResource(R.mipmap.icon_test_overdue)
                    9 -> binding.ivPaperType.setImageResource(R.mipmap.icon_wrong_overdue)
                    else -> binding.ivPaperType.setImageResource(R.mipmap.icon_word_overdue)
                }


                val builder1: SpannableString

                //设置文字样式
                builder1 = SpannableString(paperName)

                if (paperName.contains("(")) {
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
                    builder1.setSpan(
                        colorSpan,
                        paperName.lastIndexOf("("),
                        builder1.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    val sizeSpan = AbsoluteSizeSpan(13, true)
                    builder1.setSpan(
                        sizeSpan,
                        paperName.lastIndexOf("("),
                        builder1.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                binding.tvPaperName.text = builder1
            }
        }
    }
}
