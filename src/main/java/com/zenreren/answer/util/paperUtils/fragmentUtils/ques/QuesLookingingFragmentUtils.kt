package com.zenreren.answer.util.paperUtils.fragmentUtils.ques

import androidx.fragment.app.Fragment
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.view.fragment.option.OptionOriginalLookingFragment

/**
 * The view of one question to look at (answers and analysis shown): the question's children as
 * the paper shows them, opened at the given child and item. The question is read from the paper
 * in ConstantBean by its type and question index.
 */
object QuesLookingingFragmentUtils {

    @JvmStatic
    fun loadQuesLookingFragment(
        ques: Ques, typeIndex: Int, quesIndex: Int, childIndex: Int, itemIndex: Int, viewModuleId: Int
    ): Fragment = OptionOriginalLookingFragment.loadFragment(typeIndex, quesIndex, childIndex, itemIndex)
}
