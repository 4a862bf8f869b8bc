package com.zenreren.answer.util

import com.zenreren.answer.model.bean.Item

/** Rich text of the analysis views. */
object RichTextUtils {

    /**
     * The analysis of a proof-reading question: each item's analysis on a line of its own, numbered
     * by its item sort index when there is more than one item ("1.…<br>2.…"); an empty analysis
     * shows as "...略".
     */
    @JvmStatic
    fun getCorrectAnalysis(itemList: List<Item>?): CharSequence {
        val items = itemList ?: return ""
        val sb = StringBuilder()
        items.forEachIndexed { i, item ->
            if (items.size > 1) {
                sb.append(item.itemSortIndex?.takeIf { it.isNotEmpty() } ?: (i + 1).toString()).append(".")
            }
            sb.append(item.itemAnalysis?.takeIf { it.isNotEmpty() } ?: "...略")
            if (i < items.size - 1) sb.append("<br>")
        }
        return HtmlUtils.setText(sb.toString())
    }
}
