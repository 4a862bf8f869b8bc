/*
 * Provides span helpers for answer statistics. A foreground-colour extension colours a text range,
 * and a formatter turns an option's answer count and fraction into text such as "3人(25%)".
 */
package com.example.teacomment.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.example.teacomment.netHelper.data.OptionStatistic

import java.math.BigDecimal

/**
 * 设置前景色
 */
fun SpannableString.setColor(color: Int, start: Int, end: Int) {
    this.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

//计算百分比并正确四舍五入
fun getAnswerPercent(optionStatistics: OptionStatistic): SpannableString {
    // The fraction is multiplied by 100 and rounded half-up to a whole number. stripTrailingZeros
    // can leave an exponent, for example 100 becomes 1E+2, so toPlainString turns it back into
    // "100". For example, 0.125 gives 12.5, which rounds to "13".
    val sp = SpannableString(
        optionStatistics.answerNum.toString() + "人" + "(" + optionStatistics.answerPercent.multiply(
            BigDecimal(100)
        ).setScale(0, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "%)"
    )
    return sp
}
