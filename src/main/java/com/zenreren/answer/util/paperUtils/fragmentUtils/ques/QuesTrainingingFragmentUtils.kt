package com.zenreren.answer.util.paperUtils.fragmentUtils.ques

import androidx.fragment.app.Fragment
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.view.fragment.correctmistake.PracticeCorrectMistakesFragment
import com.zenreren.answer.view.fragment.listenmatch.ListenParagraphFragment
import com.zenreren.answer.view.fragment.option.OptionOriginalLookingFragment
import com.zenreren.answer.view.fragment.paragraphSort.ParagraphSortingChildFragment
import com.zenreren.answer.view.fragment.readMatch.ReadMatchChildFragment

/**
 * The view of one question to answer, chosen by the question's kind, opened at the given child and
 * item, with ConstantBean's task state set to training by the caller:
 * - correct-mistakes kinds (GenreID 46 to 49, as the correct-mistakes views tell them apart);
 * - one child whose options serve several blanks: listening match when the question has audio,
 *   else paragraph sorting;
 * - several children that share one option list: reading match;
 * - any other question: the option view, one page a child.
 */
object QuesTrainingingFragmentUtils {

    @JvmStatic
    fun loadQuesTrainingFragment(
        ques: Ques, typeIndex: Int, quesIndex: Int, viewModuleId: Int, childIndex: Int, itemIndex: Int
    ): Fragment = when {
        isCorrectMistakes(ques) -> PracticeCorrectMistakesFragment.loadFragment(typeIndex, quesIndex, itemIndex)
        isSharedBlanks(ques) && !ques.audioList.isNullOrEmpty() ->
            ListenParagraphFragment.loadFragment(typeIndex, quesIndex, itemIndex)
        isSharedBlanks(ques) -> ParagraphSortingChildFragment.loadFragment(typeIndex, quesIndex, itemIndex)
        isSharedChildren(ques) -> ReadMatchChildFragment.loadFragment(typeIndex, quesIndex, childIndex)
        else -> OptionOriginalLookingFragment.loadFragment(typeIndex, quesIndex, childIndex, itemIndex)
    }

    @JvmStatic
    fun isCorrectMistakes(ques: Ques) = ques.genreID in listOf("46", "47", "48", "49")

    private fun isSharedBlanks(ques: Ques): Boolean {
        val child = ques.childList?.singleOrNull() ?: return false
        return !child.childOptionList.isNullOrEmpty() && (child.itemList?.size ?: 0) > 1
    }

    private fun isSharedChildren(ques: Ques): Boolean {
        val children = ques.childList ?: return false
        val options = children.firstOrNull()?.childOptionList?.map { it.option }
        return children.size > 1 && !options.isNullOrEmpty() &&
            children.all { child -> child.childOptionList?.map { it.option } == options }
    }
}
