package com.zenreren.answer.util

import android.content.Context
import android.widget.TextView
import com.zenreren.znbkk.base.widget.CustomTextViewToPicture

/**
 * Shows option text that may hold pictures (<img> in html) in a TextView; the work is done by
 * CustomTextViewToPicture.
 */
class CustomPictureTextViewUtil(context: Context?, textView: TextView, html: String?) {
    init {
        CustomTextViewToPicture(context ?: textView.context, textView, html ?: "")
    }
}
