/*
 * Shows search suggestions with every occurrence of searchWord coloured blue. convert hands each
 * row's text to setSpecifiedTextsColor, which first collects match start positions and then puts a
 * colour span on each one. searchWord is shared by all rows, so it should be set before the list
 * is bound or refreshed.
 */
package com.example.collegereviewhomework.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.collegereviewhomework.R
import com.example.collegereviewhomework.databinding.AdapterItemCollegeSearchNameBinding

class SearchNameItemAdapter :
    com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.adapter_item_college_search_name
    ) {
    var searchWord = ""

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = AdapterItemCollegeSearchNameBinding.bind(holder.itemView)
        binding.tvSearchName.apply {
            setSpecifiedTextsColor(this, item, searchWord)
        }
    }

    /**
     * Matching is case-sensitive and non-overlapping. For text "abab" and word "ab", the first
     * search finds 0, so the rest becomes "ab". The second search finds 0 there, which maps to 2,
     * and the rest becomes empty. The loop then stops, and spans cover [0,2) and [2,4).
     */
    fun setSpecifiedTextsColor(tv: TextView, text: String, specifiedTexts: String) {
        val startIndexList = ArrayList<Int>()
        val length = specifiedTexts.length
        var lastIndex = 0
        var afterText = text
        var startIndex: Int
        // An empty search word would match at the same index forever
        if (specifiedTexts.isNotEmpty()) {
            do {
                startIndex = afterText.indexOf(specifiedTexts)
                if (startIndex != -1) {
                    // indexOf runs on the remaining tail, so lastIndex is added to turn the result
                    // into a position in the full text.
                    startIndex += lastIndex
                    startIndexList.add(startIndex)
                    lastIndex = startIndex + length
                    // The tail is always cut from the original text at the end of the last match.
                    afterText = text.substring(lastIndex)
                } else {
                    break
                }
            } while (startIndex != -1)
        }
        val spannableString = SpannableStringBuilder(text)
        for (i in startIndexList) spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#0099ff")),
            i,
            i + length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = spannableString
    }
}
