/*
 * Binds exam-paper rows in a multi-type list: type 0 rows show papers still open for answering,
 * type 1 rows show finished papers with their score, and any other type falls to an overdue
 * binding that shows only the icon, full score and name. Every row picks its type icon from
 * item.layer and shows the name with the bracketed set name greyed and smaller. Answering rows
 * also run a CountDownTimer kept on their PaperViewHolder. convert cancels a holder's previous
 * timer before it may start a new one, and onViewRecycled cancels it too, so a reused row does not
 * keep an earlier timer writing into its views.
 */
package com.example.collegereviewhomework.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.collegereviewhomework.R
import com.example.collegereviewhomework.databinding.AdapterItemCollegePaperAnsweringBinding
import com.example.collegereviewhomework.databinding.AdapterItemCollegePaperFinishedBinding
import com.example.collegereviewhomework.databinding.AdapterItemCollegePaperOverdueBinding
import com.example.collegereviewhomework.netHelp.data.CollegePaperItem
import com.zenreren.answer.util.ZenrerenUtils
import com.zenreren.znbkk.base.utils.DateUtil
import com.zenreren.znbkk.base.utils.TimeUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The row type of each CollegePaperItem picks which registered layout BaseMultiItemQuickAdapter
 * inflates for it.
 */
class PaperItemAdapter :
    BaseMultiItemQuickAdapter<CollegePaperItem, PaperItemAdapter.PaperViewHolder>(null) {

    /**
     * Carries the row's countdown so both convert and onViewRecycled can reach it; it stays null
     * until an answering row is bound with a non-zero countdown.
     */
    class PaperViewHolder(view: View) : BaseViewHolder(view) {
        var countDownTimer: CountDownTimer? = null
    }

    /**
     * Type 0 maps to the answering layout and type 1 to the finished layout.
     */
    init {
        addItemType(0, R.layout.adapter_item_college_paper_answering)
        addItemType(1, R.layout.adapter_item_college_paper_finished)
    }

    /** A recycled row's timer stops, so it no longer writes into, or holds, the row's views. */
    override fun onViewRecycled(holder: PaperViewHolder) {
        super.onViewRecycled(holder)
        holder.countDownTimer?.cancel()
    }

    /**
     * Builds the shared name and date values first, then fills only the views of the binding that
     * matches the holder's row type, resetting visibility and text in both branches of each check
     * because holders are reused for other items.
     */
    override fun convert(holder: PaperViewHolder, item: CollegePaperItem) {
        val layer = item.layer
        // For example, paperName "Unit Test" with setName "A" gives "Unit Test(A)"; an empty
        // setName leaves the name unchanged.
        val paperName =
            item.paperName + if (item.setName.length > 0) "(" + item.setName + ")" else ""
        // submitTime is read as seconds and scaled to milliseconds; the formatted date is shown
        // only by finished rows.
        val submitTime = Date(item.submitTime * 1000)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val strTime = format.format(submitTime)
        when (holder.itemViewType) {
            0 -> {
                // bind wraps the views already in itemView, so this makes a new binding object
                // over the same views on each call.
                val binding = AdapterItemCollegePaperAnsweringBinding.bind(holder.itemView)
                binding.tvFullScore.text = "满分" + item.fullScore
                when (layer) {
                    3 -> {  // 课本
                        binding.ivPaperType.setImageResource(R.mipmap.icon_textbook_answering)
                    }

                    4 -> {  // 专题
                        binding.ivPaperType.setImageResource(R.mipmap.icon_topic_answering)
                    }

                    5, 6 -> {  // 题库
                        binding.ivPaperType.setImageResource(R.mipmap.icon_library_answering)
                    }

                    7 -> {  // 考试
                        binding.ivPaperType.setImageResource(R.mipmap.icon_test_answering)
                    }

                    9 -> {  // 错题
                        binding.ivPaperType.setImageResource(R.mipmap.icon_wrong_answering)
                    }

                    else -> {  // 常规作业
                        binding.ivPaperType.setImageResource(R.mipmap.icon_word_answering)
                    }
                }
                // A paper with state 0 hides the progress views; any other state shows them again,
                // which a reused row needs.
                if (item.state == 0) { // 未作答
                    binding.vAlpha.visibility = View.INVISIBLE
                    binding.tvRate.visibility = View.INVISIBLE
                    binding.pb.visibility = View.GONE
                    binding.tvPercent.visibility = View.INVISIBLE
                } else {    // 已作答

                    // percent uses integer division for the bar, while rate keeps one decimal for
                    // the label: 1 of 3 answered gives percent 33 and rate "33.3"; 2 of 4 gives 50
                    // and "50".
                    val percent = item.answerCount * 100 / (item.itemCount)
                    val rate = BigDecimal(
                        item.answerCount * 100.0 / (item.itemCount)
                    ).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

                    binding.vAlpha.visibility = View.VISIBLE
                    binding.tvRate.visibility = View.VISIBLE
                    binding.pb.visibility = View.VISIBLE
                    binding.tvPercent.visibility = View.VISIBLE

                    binding.tvRate.text = rate
                    binding.pb.progress = percent
                }
                val paperSpannableString = SpannableString(paperName)
                // The grey 13sp style runs from the last "(" to the end, so "Unit Test(A)" greys
                // "(A)"; a name that itself holds "(" is styled from there even with no set name.
                if (paperName.contains("(")) {
                    paperSpannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#999999")),
                        paperName.lastIndexOf("("),
                        paperSpannableString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    paperSpannableString.setSpan(
                        AbsoluteSizeSpan(13, true),
                        paperName.lastIndexOf("("),
                        paperSpannableString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                binding.tvPaperName.text = paperSpannableString

                // The start and end times are turned into millisecond stamps so they can be
                // compared with System.currentTimeMillis.
                val startTime = ZenrerenUtils.dateToStamp(item.startTime)
                val startTimeParse = startTime.toLong()
                val endTime = ZenrerenUtils.dateToStamp(item.endTime)
                val endTimeParse = endTime.toLong()
                val curTime = System.currentTimeMillis()
                com.zenreren.znbkk.base.utils.ZenrerenUtils.stampToDate(curTime)
                // Positive once the start has passed; countDownEndTime is the seconds left until
                // the end and turns negative after it.
                val countDownStartTime: Long = (curTime - startTimeParse) / 1000
                val countDownEndTime: Long = (endTimeParse - curTime) / 1000
                // Count towards the end time once the start has passed, otherwise towards the start
                val initTimes = when (countDownStartTime > 0) {
                    // Converting back to milliseconds drops the sub-second part. For example, with
                    // the start 1 h away and the end 3 h away, the start value is -3600, so
                    // initTimes is -3,600,000 and the timer runs for its absolute value.
                    true -> countDownEndTime * 1000
                    false -> countDownStartTime * 1000
                }

                // Cancel first: a rebound holder's old timer would otherwise keep writing into
                // this binding.
                holder.countDownTimer?.cancel()
                // A zero value, such as when the start or end is the current second, starts no
                // timer and shows the grey zero display at once.
                if (Math.abs(initTimes) > 0) {
                    holder.countDownTimer = object :
                        CountDownTimer(Math.abs(initTimes), 1000L) {
                        override fun onTick(millisUntilFinished: Long) {
                            // The layout is chosen from the timer's total length, not the time
                            // left, so a countdown that starts longer than a day keeps the
                            // day-hour-minute form with blue boxes until it ends; shorter ones
                            // show hours, minutes and seconds on yellow.
                            if (com.zenreren.znbkk.base.utils.ZenrerenUtils.getDays(
                                    Math.abs(initTimes) / 1000
                                ).toInt() > 0
                            ) {
                                binding.tvHour.setBackgroundResource(R.drawable.background_blue_radius)
                                binding.tvMinute.setBackgroundResource(R.drawable.background_blue_radius)
                                binding.tvSecond.setBackgroundResource(R.drawable.background_blue_radius)
                                binding.tvHour.text =
                                    TimeUtils.timeFormat(
                                        com.zenreren.znbkk.base.utils.ZenrerenUtils.getDays(
                                            millisUntilFinished / 1000
                                        )
                                    )
                                binding.tvUnit1.text = "天"
                                binding.tvMinute.text =
                                    TimeUtils.timeFormat(
                                        com.zenreren.znbkk.base.utils.ZenrerenUtils.getHours(
                                            millisUntilFinished / 1000
                                        )
                                    )
                                binding.tvUnit2.text = "时"
                                binding.tvSecond.text =
                                    TimeUtils.timeFormat(
                                        com.zenreren.znbkk.base.utils.ZenrerenUtils.getMins(
                                            millisUntilFinished / 1000
                                        )
                                    )
                                binding.tvUnit3.text = "分"
                            } else {
                                binding.tvHour.setBackgroundResource(R.drawable.shape_bg_yellow_radius)
                                binding.tvMinute.setBackgroundResource(R.drawable.shape_bg_yellow_radius)
                                binding.tvSecond.setBackgroundResource(R.drawable.shape_bg_yellow_radius)
                                binding.tvHour.text =
                                    TimeUtils.timeFormat(
                                        com.zenreren.znbkk.base.utils.ZenrerenUtils.getHours(
                                            millisUntilFinished / 1000
                                        )
                                    )
                                binding.tvUnit1.text = "时"
                                binding.tvMinute.text =
                                    TimeUtils.timeFormat(
                                        com.zenreren.znbkk.base.utils.ZenrerenUtils.getMins(
                                            millisUntilFinished / 1000
                                        )
                                    )
                                binding.tvUnit2.text = "分"
                                binding.tvSecond.text =
                                    TimeUtils.timeFormat(
                                        com.zenreren.znbkk.base.utils.ZenrerenUtils.getSeconds(
                                            millisUntilFinished / 1000
                                        )
                                    )
                                binding.tvUnit3.text = "秒"
                            }
                        }

                        // When the countdown runs out the boxes turn grey and show 00 hours,
                        // minutes and seconds.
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
                    }
                    // Not null here because it was assigned on the line above.
                    holder.countDownTimer!!.start()
                } else {
                    // Same grey zero display as onFinish, for rows that have nothing to count.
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

                // Set here first and overwritten below with placeholders when the paper has not
                // started yet.
                binding.tvSubmit.text = "已提交${item.submitCount}/${item.stuCount}"
                binding.tvHighestScore.text = "最高分${item.highestScore}"
                if (item.state == 0) {
                    // For an unanswered paper whose start time is still ahead, the submit and
                    // score counts show placeholders, the countdown group is visible and the
                    // answer button is dimmed to half alpha; once started, the group is hidden and
                    // the button is fully opaque.
                    if (DateUtil.getStringToDate(
                            item.startTime,
                            "yyyy-MM-dd HH:mm:ss"
                        ) > DateUtil.getCurTimeLong()
                    ) {
                        binding.tvSubmit.text = "已提交--"
                        binding.tvHighestScore.text = "最高分--"
                        binding.tvTime.text = "距离开始:"
                        binding.groupCountdown.visibility = View.VISIBLE
                        binding.tvAnswer.alpha = 0.5f
                    } else {
                        binding.tvTime.text = "距离结束:"
                        binding.groupCountdown.visibility = View.GONE
                        binding.tvAnswer.alpha = 1.0f
                    }
                    binding.tvAnswer.text = "开始作答"
                } else {
                    // An answered paper always hides the countdown group and offers to continue,
                    // though its timer may still run behind it.
                    binding.tvTime.text = "距离结束:"
                    binding.groupCountdown.visibility = View.GONE
                    binding.tvAnswer.text = "继续作答"
                }
            }

            1 -> {
                val binding = AdapterItemCollegePaperFinishedBinding.bind(holder.itemView)
                // stripTrailingZeros drops empty decimals, so a full score of 100.0 shows as
                // "100"; the answering row above prints fullScore as it is.
                binding.tvFullScore.text = "满分" + BigDecimal(item.fullScore).stripTrailingZeros().toPlainString()
                when (layer) {
                    3 -> {  // 课本
                        binding.ivPaperType.setImageResource(R.mipmap.icon_textbook_finished)
                    }

                    4 -> {  // 专题
                        binding.ivPaperType.setImageResource(R.mipmap.icon_topic_finished)
                    }

                    5, 6 -> {  // 题库
                        binding.ivPaperType.setImageResource(R.mipmap.icon_library_finished)
                    }

                    7 -> {  // 考试
                        binding.ivPaperType.setImageResource(R.mipmap.icon_test_finished)
                    }

                    9 -> {  // 错题
                        binding.ivPaperType.setImageResource(R.mipmap.icon_wrong_finished)
                    }

                    else -> {  // 常规作业
                        binding.ivPaperType.setImageResource(R.mipmap.icon_word_finished)
                    }
                }

                val paperSpannableString = SpannableString(paperName)
                if (paperName.contains("(")) {
                    paperSpannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#999999")),
                        paperName.lastIndexOf("("),
                        paperSpannableString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    paperSpannableString.setSpan(
                        AbsoluteSizeSpan(13, true),
                        paperName.lastIndexOf("("),
                        paperSpannableString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                binding.tvPaperName.text = paperSpannableString

                binding.tvSubmitTime.text = "提交时间: $strTime"
                binding.tvAverageScore.text = "平均分" + item.averageScore
                binding.tvHighestScore.text = "最高分" + item.highestScore

                // The score is rounded to one decimal and trailing zeros are dropped, then the
                // unit character is appended: 59.95 becomes "60分" and 72.5 stays "72.5分".
                val paperScore = SpannableString(
                    BigDecimal(item.score).setScale(1, RoundingMode.HALF_UP)
                        .stripTrailingZeros().toPlainString()
                        + "分"
                )

                // Only the last character, the appended unit, is made 11sp and non-bold.
                paperScore.setSpan(
                    AbsoluteSizeSpan(11, true),
                    paperScore.length - 1,
                    paperScore.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                paperScore.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    paperScore.length - 1,
                    paperScore.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A score of at least 60% of the full score is green, anything lower red: 45 of 75
                // is exactly 60.0 and counts as green.
                if (item.score.toDouble() * 100 / item.fullScore.toDouble() >= 60.0) {
                    paperScore.setSpan(
                        ForegroundColorSpan(Color.parseColor("#009900")),
                        0,
                        paperScore.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    paperScore.setSpan(
                        ForegroundColorSpan(Color.parseColor("#ff0101")),
                        0,
                        paperScore.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                binding.tvScore.text = paperScore
                // Uses the same 60% test as the colour above, so the icon and the score colour
                // always agree.
                binding.ivScore.setImageResource(
                    if (item.score.toDouble() * 100 / item.fullScore.toDouble() >= 60.0)
                        R.mipmap.icon_score_up
                    else
                        R.mipmap.icon_score_low
                )
            }

            else -> {
                // Reached for any row type other than 0 and 1; this layout shows only the type
                // icon, full score and styled name.
                val binding = AdapterItemCollegePaperOverdueBinding.bind(holder.itemView)
                binding.tvFullScore.text = "满分" + BigDecimal(item.fullScore).stripTrailingZeros().toPlainString()
                when (layer) {
                    3 -> {  // 课本
                        binding.ivPaperType.setImageResource(R.mipmap.icon_textbook_overdue)
                    }

                    4 -> {  // 专题
                        binding.ivPaperType.setImageResource(R.mipmap.icon_topic_overdue)
                    }

                    5, 6 -> {  // 题库
                        binding.ivPaperType.setImageResource(R.mipmap.icon_library_overdue)
                    }

                    7 -> {  // 考试
                        binding.ivPaperType.setImageResource(R.mipmap.icon_test_overdue)
                    }

                    9 -> {  // 错题
                        binding.ivPaperType.setImageResource(R.mipmap.icon_wrong_overdue)
                    }

                    else -> {  // 常规作业
                        binding.ivPaperType.setImageResource(R.mipmap.icon_word_overdue)
                    }
                }

                val paperSpannableString = SpannableString(paperName)
                if (paperName.contains("(")) {
                    paperSpannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#999999")),
                        paperName.lastIndexOf("("),
                        paperSpannableString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    paperSpannableString.setSpan(
                        AbsoluteSizeSpan(13, true),
                        paperName.lastIndexOf("("),
                        paperSpannableString.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                binding.tvPaperName.text = paperSpannableString
            }
        }
    }

}
