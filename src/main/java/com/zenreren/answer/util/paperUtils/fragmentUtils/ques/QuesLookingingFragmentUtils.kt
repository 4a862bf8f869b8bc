package com.zenreren.answer.util.paperUtils.fragmentUtils.ques

import androidx.fragment.app.Fragment
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.view.fragment.correctmistake.LookingCorrectMistakesFragment
import com.zenreren.answer.view.fragment.option.OptionOriginalLookingFragment

/**
 * The view of one question to look at (answers and analysis shown), opened at the given child and
 * item: the correct-mistakes view for those kinds, the option view for any other. The question is
 * read from the paper in ConstantBean by its type and question index.
 */
object QuesLookingingFragmentUtils {

    @JvmStatic
    fun loadQuesLookingFragment(
        ques: Ques, typeIndex: Int, quesIndex: Int, childIndex: Int, itemIndex: Int, viewModuleId: Int
    ): Fragment = if (QuesTrainingingFragmentUtils.isCorrectMistakes(ques)) {
        LookingCorrectMistakesFragment.loadFragment(typeIndex, quesIndex, itemIndex)
    } else {
        OptionOriginalLookingFragment.loadFragment(typeIndex, quesIndex, childIndex, itemIndex)
    }
}
