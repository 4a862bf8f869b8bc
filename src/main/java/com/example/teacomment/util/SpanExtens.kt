/*
 * Two forwarding helpers: an extension form of getAnswerPercent for OptionStatistic, and a
 * plain-function form of the SpannableString setColor extension.
 */
package com.example.teacomment.util

import android.text.SpannableString
import com.example.teacomment.netHelper.data.OptionStatistic

/**
 * 作答人数与占比文字，如 "3人(13%)"
 */
fun OptionStatistic.getAnswerPercent(): SpannableString = getAnswerPercent(this)

/**
 * 设置前景色（函数调用写法）
 */
fun setColor(spannableString: SpannableString, color: Int, start: Int, end: Int) {
    spannableString.setColor(color, start, end)
}
