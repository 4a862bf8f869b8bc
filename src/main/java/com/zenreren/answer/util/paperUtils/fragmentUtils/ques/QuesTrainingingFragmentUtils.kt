package com.zenreren.answer.util.paperUtils.fragmentUtils.ques

import androidx.fragment.app.Fragment
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.view.fragment.option.OptionOriginalLookingFragment

/**
 * The view of one question to answer again: the same question view, opened at the given child and
 * item, with ConstantBean's task state set to training by the caller.
 */
object QuesTrainingingFragmentUtils {

    @JvmStatic
    fun loadQuesTrainingFragment(
        ques: Ques, typeIndex: Int, quesIndex: Int, viewModuleId: Int, childIndex: Int, itemIndex: Int
    ): Fragment = OptionOriginalLookingFragment.loadFragment(typeIndex, quesIndex, childIndex, itemIndex)
}
