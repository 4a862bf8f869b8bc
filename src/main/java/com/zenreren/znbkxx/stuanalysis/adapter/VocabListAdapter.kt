/*
 * Binds a list of vocabulary items, each showing its zsdString as a tappable word. A tap reports
 * the item's klgUniqueID to the listener passed in. A long press opens a CustomVocabularyDialog
 * with the item's rates and level and highlights the word until the dialog is dismissed.
 */
package com.zenreren.znbkxx.stuanalysis.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreren.znbkk.base.networkRequest.entity.FirstVocab
import com.zenreren.znbkxx.stuanalysis.R
import com.zenreren.znbkxx.stuanalysis.databinding.ItemVocabBinding
import com.zenreren.znbkxx.stuanalysis.view.CustomVocabularyDialog

import java.math.RoundingMode

/**
 * @Description   词汇量列表adapter
 */

class VocabListAdapter(data: MutableList<FirstVocab>, val listener: onZsdClickListener) :
    BaseQuickAdapter<FirstVocab, BaseViewHolder>(R.layout.item_vocab, data) {

    override fun convert(holder: BaseViewHolder, item: FirstVocab) {
        val binding = ItemVocabBinding.bind(holder.itemView)
        binding.tvVocab.text = item.zsdString
        // The word is highlighted while the dialog is open. The dialog shows testRate at two
        // decimals and personalScore at one. Returning true consumes the long press, so
        // releasing does not fire the click listener below.
        binding.tvVocab.setOnLongClickListener {
            binding.tvVocab.setTextColor(Color.parseColor("#0099ff"))
            binding.tvVocab.setBackgroundResource(R.drawable.aibk_bg_vocab_select)
            val vocabularyDialog = CustomVocabularyDialog(
                context, holder.itemView, item.testRate.setScale(2, RoundingMode.HALF_UP)
                    .toPlainString(), item.personalScore.setScale(1, RoundingMode.HALF_UP)
                    .toPlainString(), item.masteredLevel, item.scoreRate
            )
            // Restoring the colors in the dismiss listener covers every way the dialog closes, not
            // only a button inside it.
            vocabularyDialog.setOnDismissListener {
                binding.tvVocab.setTextColor(Color.parseColor("#666666"))
                binding.tvVocab.setBackgroundResource(R.drawable.aibk_bg_vocab)
            }
            vocabularyDialog.show()
            true
        }
        // Listeners are set anew on each bind, so a recycled row always reports the item it
        // currently shows.
        binding.tvVocab.setOnClickListener {
            listener.onZsdClick(item.klgUniqueID)
        }
    }

    /**
     * Implemented by the owner of this adapter to react to a tapped word; it receives only the id,
     * not the item or its position.
     */
    interface onZsdClickListener {
        fun onZsdClick(klgUniqueID: String)
    }

}
