/*
 * Builds a one-line Chinese summary of unsubmitted papers for a TextView: a total count, then a
 * breakdown by exam type, with each number coloured blue. showPaperListInfo goes through the
 * entries twice, once to add up their counts and once to append a label and count for each.
 * showExamTypeName turns each single-letter examType code into its display name. The view is
 * hidden when the total is zero.
 */
package com.example.collegereviewhomework.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.example.collegereviewhomework.R
import com.zenreren.znbkk.base.networkRequest.entity.UnSubmitPaperRecordInfo

object RichTextViewHelper {
    fun showPaperListInfo(context: Context, tv: TextView, bean: UnSubmitPaperRecordInfo) {
        val builder = SpannableStringBuilder()
        val blue = ContextCompat.getColor(context, R.color.color_00aaff)
        var sum = 0
        // The total comes first because it is written before the breakdown.
        for (classType in bean) sum += classType.count

        builder.append("（当前未完成试卷总份数共")
        val totalStr = SpannableString("$sum")
        totalStr.setSpan(
            ForegroundColorSpan(blue),
            0,
            totalStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        totalStr.setSpan(
            null,
            0,
            totalStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(totalStr)

        // For entries (J,2) and (F,3) the result is "（当前未完成试卷总份数共5份，其中考研英语一2份，四级3份）". The first
        // entry adds the "份，其中" joiner after the total, and later entries are separated by "，".
        // With no entries, the text ends "共0）" with no "份", but the view is hidden anyway.
        for (i in bean.indices) {
            val count = bean[i].count

            if (i == 0) {
                builder.append("份，其中")
                builder.append(showExamTypeName(bean[i].examType))
                val countStr = SpannableString("$count")
                countStr.setSpan(
                    ForegroundColorSpan(blue),
                    0,
                    countStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                countStr.setSpan(
                    null,
                    0,
                    countStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(countStr)
                builder.append("份")
            } else {
                builder.append("，")
                builder.append(showExamTypeName(bean[i].examType))
                val countStr = SpannableString("$count")
                countStr.setSpan(
                    ForegroundColorSpan(blue),
                    0,
                    countStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                countStr.setSpan(
                    null,
                    0,
                    countStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(countStr)
                builder.append("份")
            }
        }
        builder.append("）")
        tv.text = builder
        // A zero total hides the text even when entries exist whose counts are all zero. INVISIBLE
        // keeps the view's space in the layout.
        if (sum == 0) {
            tv.visibility = View.INVISIBLE
        } else {
            tv.visibility = View.VISIBLE
        }
        tv.isSelected = true
    }

    /**
     * Any code not listed, including an empty string, falls back to "雅思英语".
     */
    private fun showExamTypeName(examType: String): String {
        var examTypeName = ""
        when (examType) {
            "J" -> examTypeName = "考研英语一"
            "M" -> examTypeName = "考研英语二"
            "S" -> examTypeName = "专升本"
            "F" -> examTypeName = "四级"
            "G" -> examTypeName = "六级"
            "D" -> examTypeName = "高职B类"
            "E" -> examTypeName = "高职A类"
            "H" -> examTypeName = "专四"
            "I" -> examTypeName = "专八"
            else -> examTypeName = "雅思英语"
        }
        return examTypeName
    }

}
