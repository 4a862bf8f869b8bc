/*
 * Binds search results over vocabulary items. Each row highlights the first occurrence of the
 * current keyword in the word and shows its test rate, score, mastery percent and a color for its
 * mastery level. The keyword is kept in searchText, set through setKeyWord and read on each bind
 * by matcherSearchText. Callers must therefore set it before the list is refreshed, because
 * setKeyWord triggers no refresh.
 */
package com.zenreren.znbkxx.stuanalysis.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreren.znbkk.base.networkRequest.entity.FirstVocab
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.databinding.ItemSearchVocabBinding

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * @Description   词汇量搜索列表adapter
 */
class VocabSearchListAdapter(data: MutableList<FirstVocab>) :
    BaseQuickAdapter<FirstVocab, BaseViewHolder>(R.layout.item_search_vocab, data) {

    private var searchText = ""

    override fun convert(holder: BaseViewHolder, item: FirstVocab) {
        val binding = ItemSearchVocabBinding.bind(holder.itemView)
        binding.tvVocab.text = matcherSearchText(context, item.zsdString, searchText)
        binding.tvTestRate.text =
            item.testRate.setScale(2, RoundingMode.HALF_UP).toPlainString()
        // The score is shown at whatever scale it carries, unlike testRate, which is fixed at two
        // decimals.
        binding.tvIndex.text = item.personalScore.toPlainString() + "分"
        // A scoreRate of 0.456 gives 45.6, rounded to 46 and shown as "46%". Using
        // stripTrailingZeros with toPlainString keeps 100 as "100%" rather than an exponent form.
        binding.tvMaster.text =
            item.scoreRate.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString() + "%"
        // Any other level leaves the color the view already had.
        when (item.masteredLevel) {
            "较差" -> binding.tvMaster.setTextColor(Color.parseColor("#ff6565"))
            "一般" -> binding.tvMaster.setTextColor(Color.parseColor("#00aa00"))
            "较好" -> binding.tvMaster.setTextColor(Color.parseColor("#0099ff"))
            else -> {}
        }
    }

    /**
     * Only stores the keyword; rows show it once they are bound again.
     */
    fun setKeyWord(text: String) {
        searchText = text
    }

    // 高亮第一处与关键字相同的文字
    fun matcherSearchText(
        context: Context,
        text: String?,
        keyword: String?
    ): SpannableString {
        val ss = SpannableString(text)
        // Quoting makes the keyword match literally, so characters such as "." or "(" are not
        // treated as regex syntax. Matching is case-sensitive, and only the first hit is styled.
        val pattern: Pattern = Pattern.compile(Pattern.quote(keyword))
        val matcher: Matcher = pattern.matcher(ss)

        if (matcher.find()) {
            val start: Int = matcher.start()
            val end: Int = matcher.end()
            ss.setSpan(
                TextAppearanceSpan(context, R.style.style_color_0099FF),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return ss
    }
}
