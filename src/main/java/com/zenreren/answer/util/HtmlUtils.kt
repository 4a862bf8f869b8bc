package com.zenreren.answer.util

import android.text.Html
import android.text.Spanned

/** Shows HTML text (font colours, bold) in a TextView. */
object HtmlUtils {
    @JvmStatic
    fun setText(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
