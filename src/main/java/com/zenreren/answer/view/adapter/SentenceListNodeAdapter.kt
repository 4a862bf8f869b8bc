/*
 * Flattens the sentences into rows for a RecyclerView: each Sentence is followed by its Comment
 * objects while its itemExpand flag is set. A row's class picks its view type, and the binding
 * class then picks how it is filled. Tapping a title flips itemExpand on the Sentence itself,
 * rebuilds the rows and redraws the whole list, so the expanded state lives in the data and
 * survives a new adapter over the same sentences.
 */
package com.zenreren.answer.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenreren.answer.R
import com.zenreren.answer.databinding.EvItemSentenceSubBinding
import com.zenreren.answer.databinding.EvItemSentenceTitleBinding
import com.zenreren.answer.model.bean.Comment
import com.zenreren.answer.model.bean.Sentence
import com.zenreren.answer.util.HtmlUtils

/**
 * 作文逐句点评列表：每句一行标题，展开的句子其下列出它的点评；点标题展开或收起。
 */
class SentenceListNodeAdapter(private val sentences: List<Sentence>) :
    RecyclerView.Adapter<SentenceListNodeAdapter.Holder>() {

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /** Sentences, each followed by its comments while it is expanded. */
    private val rows = mutableListOf<Any>()

    /**
     * The rows must exist before the first layout, or getItemCount would report 0.
     */
    init {
        flatten()
    }

    private fun flatten() {
        rows.clear()
        sentences.forEach { sentence ->
            rows.add(sentence)
            // An expanded sentence whose comment list is null adds no rows beneath its title.
            if (sentence.itemExpand) sentence.comment?.let { rows.addAll(it) }
        }
    }

    /**
     * Layout ids serve as view types because they are distinct ints, and onCreateViewHolder
     * compares against the same id.
     */
    override fun getItemViewType(position: Int): Int =
        if (rows[position] is Sentence) R.layout.ev_item_sentence_title else R.layout.ev_item_sentence_sub

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.ev_item_sentence_title) {
            Holder(EvItemSentenceTitleBinding.inflate(inflater, parent, false))
        } else {
            Holder(EvItemSentenceSubBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        if (binding is EvItemSentenceTitleBinding) {
            val sentence = rows[position] as Sentence
            // index is zero-based, so index 0 is shown as "1.".
            binding.tvSentence.text = "${sentence.index + 1}." + sentence.sntOri
            binding.vLine.visibility = if (sentence.itemExpand) android.view.View.VISIBLE else android.view.View.GONE
            binding.ivArrow.setImageResource(
                if (sentence.itemExpand) R.mipmap.ev_icon_arrow_black_up else R.mipmap.ev_icon_arrow_black_down
            )
            binding.root.setOnClickListener {
                sentence.itemExpand = !sentence.itemExpand
                // The rows are rebuilt before the refresh, and the full refresh is used because
                // the number of rows changes by the number of the sentence's comments.
                flatten()
                notifyDataSetChanged()
            }
        } else if (binding is EvItemSentenceSubBinding) {
            val comment = rows[position] as Comment
            binding.ivLogo.setImageResource(
                when (comment.type) {
                    "warn" -> R.mipmap.ev_icon_warns
                    "great" -> R.mipmap.ev_icon_recommended
                    "error_trp" -> R.mipmap.ev_icon_tips
                    else -> R.mipmap.ev_icon_wrongs
                }
            )
            // Bold tags inside the message become blue font tags, so only the bracketed category
            // stays bold. For example "<b>x</b>" becomes a blue "x".
            val msg = comment.msg.replace("<b>", "<font color=\"#0099ff\">").replace("</b>", "</font>")
            binding.tvComment.text = HtmlUtils.setText("<b>[${comment.cat}]</b>$msg")
        }
    }

    override fun getItemCount(): Int = rows.size
}
