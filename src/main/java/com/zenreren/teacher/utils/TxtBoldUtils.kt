package com.zenreren.teacher.utils

import android.widget.TextView

/** Bold text without changing the typeface. */
object TxtBoldUtils {
    @JvmStatic
    fun loadTextViewBold(textView: TextView) {
        textView.paint.isFakeBoldText = true
        textView.invalidate()
    }
}
