package com.zenreren.znbkk.base.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object ToolsUtils {

    /** Loads the picture at url into the view, cut to a circle. */
    @JvmStatic
    fun loadRoundImage(context: Context, imageView: ImageView, url: String?) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    /** The text with the first occurrence of keyword in blue (#0099FF). */
    @JvmStatic
    fun matcherSearchText(context: Context, text: String, keyword: String?): SpannableString {
        val ss = SpannableString(text)
        if (keyword.isNullOrEmpty()) return ss
        val start = text.indexOf(keyword)
        if (start >= 0) {
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#0099FF")), start, start + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }
}
