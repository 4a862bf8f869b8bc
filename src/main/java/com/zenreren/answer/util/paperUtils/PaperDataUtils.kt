package com.zenreren.answer.util.paperUtils

import com.zenreren.answer.model.bean.SortIndex
import com.zenreren.answer.model.bean.Type
import com.zenreren.answer.model.eventBean.SwitchQuesEventBean

/**
 * Paper data for the answering views. The pager of a paper shows, for each type, its lead page
 * and then one page per question; a page index maps to a position (type, question, child, item).
 */
object PaperDataUtils {

    /** A position in a paper and the pager page that shows it. */
    data class RealIndex(
        var typeIndex: Int = 0,
        var quesIndex: Int = 0,
        var childIndex: Int = 0,
        var itemIndex: Int = 0,
        var currentPageIndex: Int = 0
    )

    /**
     * The position shown on pager page [pageIndex]: the type whose pages hold it, and the question
     * on that page (the lead page counts as the type's first question). A page past the end gives
     * the last question.
     */
    @JvmStatic
    fun getRealIndex(pageIndex: Int, typeList: List<Type>): RealIndex {
        var page = 0
        typeList.forEachIndexed { typeIndex, type ->
            val quesCount = type.quesList?.size ?: 0
            val pages = quesCount + 1
            if (pageIndex < page + pages) {
                val quesIndex = maxOf(pageIndex - page - 1, 0)
                return RealIndex(typeIndex, quesIndex, 0, 0, pageIndex)
            }
            page += pages
        }
        val lastType = maxOf(typeList.size - 1, 0)
        val lastQues = maxOf((typeList.getOrNull(lastType)?.quesList?.size ?: 1) - 1, 0)
        return RealIndex(lastType, lastQues, 0, 0, pageIndex)
    }

    /** Whether a switch event speaks of the type and question that are loaded now. */
    @JvmStatic
    fun isRightIndex(eventBean: SwitchQuesEventBean, realIndex: RealIndex): Boolean =
        eventBean.typeIndex == realIndex.typeIndex && eventBean.quesIndex == realIndex.quesIndex

    /**
     * Rebuilds each question's sort index list from its items, one entry per item in child and
     * item order: the item's sort index, whether it was answered, its state, score rate and full
     * score, and its running number in the whole paper (1-based) as the new sort index.
     */
    @JvmStatic
    fun rebuildSortIndexListData(typeList: List<Type>?) {
        if (typeList == null) return
        var number = 0
        for (type in typeList) {
            for (ques in type.quesList ?: continue) {
                val list: MutableList<SortIndex> = ArrayList()
                for (child in ques.childList ?: emptyList()) {
                    for (item in child.itemList ?: emptyList()) {
                        number++
                        list.add(SortIndex().apply {
                            sortIndex = item.sortIndex
                            newSortIndex = number.toString()
                            isAnswer = item.isAnswer
                            state = item.state
                            scoreRate = item.scoreRate
                            score = item.totalScore.toString()
                        })
                    }
                }
                ques.sortIndexList = list
            }
        }
    }
}
