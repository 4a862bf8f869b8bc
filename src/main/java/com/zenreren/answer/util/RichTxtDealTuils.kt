package com.zenreren.answer.util

import android.widget.TextView
import com.zenreren.answer.model.bean.Child

/** Writes question text (index and html body) into TextViews. */
object RichTxtDealTuils {

    /**
     * Shows the child's number ("3.") and, when [showAsk], its html question text after it,
     * preceded by [indent] full-width spaces. A child numbered per item (sort index type "1")
     * with several items shows the range of its items ("3~5."). [genreId] is the genre of the
     * question; every genre is numbered the same way.
     */
    @JvmStatic
    fun getNormalChildBody(textView: TextView, child: Child, showAsk: Boolean, indent: Int, genreId: String?) {
        val items = child.itemList ?: emptyList()
        val first = items.firstOrNull()
        val firstIndex = first?.itemSortIndex?.takeIf { it.isNotEmpty() } ?: first?.sortIndex ?: ""
        var index = firstIndex
        if (child.sortIndexType == "1" && items.size > 1) {
            val last = items.last()
            val lastIndex = last.itemSortIndex?.takeIf { it.isNotEmpty() } ?: last.sortIndex ?: ""
            if (lastIndex.isNotEmpty() && lastIndex != firstIndex) index = "$firstIndex~$lastIndex"
        }
        val sb = StringBuilder()
        repeat(maxOf(indent, 0)) { sb.append("&#12288;") }
        if (index.isNotEmpty()) sb.append(index).append(".")
        if (showAsk) sb.append(child.childAsk ?: "")
        textView.text = HtmlUtils.setText(sb.toString())
    }
}
