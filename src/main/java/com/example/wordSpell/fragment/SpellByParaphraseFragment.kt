/*
 * Shows one spelling question, picked by its position in the shared answer-sheet bean. The
 * question content is rendered as HTML, and a SpellAnswerViewFragment for the same index is nested
 * below it.
 */
package com.example.wordSpell.fragment

import android.text.Html
import androidx.core.os.bundleOf

import com.example.wordSpell.R
import com.example.wordSpell.databinding.EvFragmentChildSpellByParaphraseBinding
import com.example.wordSpell.helper.BeanHelp
import com.example.wordSpell.netHelper.WordSpellViewModel
import com.example.wordSpell.netHelper.data.QuesSpell
import com.zenreren.znbkk.base.base.BaseVBFragment

class SpellByParaphraseFragment() : BaseVBFragment<WordSpellViewModel, EvFragmentChildSpellByParaphraseBinding>(EvFragmentChildSpellByParaphraseBinding::inflate) {

    /**
     * Keeps the index in the arguments bundle, so it is still there when the framework recreates
     * the fragment through the no-argument constructor.
     */
    constructor(index: Int) : this() {
        arguments = bundleOf("index" to index)
    }

    /**
     * Read lazily on first use. requireArguments throws if the fragment was created without
     * arguments.
     */
    private val index by lazy { requireArguments().getInt("index") }

    override fun providerVMClass(): Class<WordSpellViewModel> = WordSpellViewModel::class.java

    override fun initView() {
        // The item is cast to QuesSpell, so any other question type at this index throws
        // ClassCastException.
        val ques = BeanHelp.bean.quesList[index] as QuesSpell
        binding.TvParaphrase.text = Html.fromHtml(ques.quesContent)

        childFragmentManager.beginTransaction().add(R.id.LayoutAnswerView, SpellAnswerViewFragment(index)).commit()
    }
}
