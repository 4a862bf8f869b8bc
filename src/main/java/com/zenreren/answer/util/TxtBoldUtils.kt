package com.zenreren.answer.util

import android.widget.TextView

/** Bold text without changing the typeface. */
object TxtBoldUtils {
    @JvmStatic
    fun loadTextBold(textView: TextView) {
        textView.paint.isFakeBoldText = true
        textView.invalidate()
    }
}
