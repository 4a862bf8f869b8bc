package com.zenreren.answer.util

import android.content.Context
import android.util.TypedValue
import android.webkit.WebView
import android.widget.TextView

/**
 * Sizes the text of the question views by the reader's font scale (setting "exam_font_scale" of the
 * answer preferences, 1 when unset): a base size of 15 sp becomes 15 × scale sp.
 */
object ExamFontSizeAdjustUtils {

    private const val PREFS = "answer_setting"
    private const val KEY_SCALE = "exam_font_scale"

    private fun scale(context: Context): Float =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getFloat(KEY_SCALE, 1f)

    @JvmStatic
    fun adjustTextViewFontSize(textView: TextView, baseSizeSp: Int) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSizeSp * scale(textView.context))
    }

    @JvmStatic
    fun adjustWebViewFontSize(webView: WebView) {
        webView.settings.textZoom = (100 * scale(webView.context)).toInt()
    }
}
