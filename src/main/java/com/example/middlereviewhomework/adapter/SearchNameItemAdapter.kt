/*
 * Shows each string in a list row and colours every occurrence of searchWord inside it blue.
 * Matching is case-sensitive and finds non-overlapping occurrences from left to right.
 */
package com.example.middlereviewhomework.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.middlereviewhomework.R
import com.example.middlereviewhomework.databinding.AdapterItemSearchNameBinding

class SearchNameItemAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_item_search_name) {
    /**
     * Read on each bind, so after changing it the list must be refreshed for the highlights to
     * update.
     */
    var searchWord = ""
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = AdapterItemSearchNameBinding.bind(holder.itemView)
        binding.apply {
            setSpecifiedTextsColor(tvSearchName, item, searchWord)
        }
    }

    //将文本中所有匹配的关键字标为蓝色
    fun setSpecifiedTextsColor(tv:TextView,text:String,specifiedTexts:String){
        // Start positions of each match in the full text; each span covers start to start +
        // length.
        val startIndexList = ArrayList<Int>()
        val length = specifiedTexts.length
        var afterText = text
        var offset = 0
        var lastIndex = 0
        // An empty keyword would match at every position, so it is skipped and the text is shown
        // without colour.
        if (length > 0) {
            do {
                // The search runs on the rest of the text after the last match, and adding offset
                // turns the found index back into a position in the full text. Example: text
                // "abab" and keyword "ab" give 0, then offset 2 and remainder "ab" give 0 + 2 = 2,
                // then offset 4 leaves "" and the loop ends with [0, 2].
                lastIndex= afterText.indexOf(specifiedTexts)
                if(lastIndex!=-1){
                    lastIndex+=offset
                    startIndexList.add(lastIndex)
                    offset = lastIndex+length
                    afterText = text.substring(offset)
                }
            }while (lastIndex!=-1)
        }
        val ss = SpannableStringBuilder(text)
        for (i in startIndexList) {
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#0099ff")),
                i,
                i + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tv.text=ss
    }

}
