/*
 * Converts an HTML string to a Spanned. On API 24 and above, the flags put a single line break
 * after headings, lists, list items, divs, blockquotes and paragraphs; older releases use the
 * single-argument legacy parser.
 */
package com.zenreren.znbkk.base.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * desc   : html文本工具类
 */
class HtmlUtils {
    companion object {
        fun setText(text: String): Spanned {
            return if (Build.VERSION.SDK_INT >= 24)
                Html.fromHtml(text, Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or
                        Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH) else
                Html.fromHtml(text)
        }
    }
}
