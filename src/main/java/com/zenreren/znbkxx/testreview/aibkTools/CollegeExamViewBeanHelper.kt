/*
 * Turns one question of an ExamViewBean, chosen by type and question index, into nested maps. The
 * question's keys come first, then AnswerList with a map per child; each child map holds an
 * ItemList of item maps with their ItemAskList. Missing strings become "", so every key carries a
 * non-null value.
 */
package com.zenreren.znbkxx.testreview.aibkTools

import com.zenreren.answer.model.bean.ExamViewBean
import java.math.BigDecimal

/**
 * Builds the answer of one question of a class (kaofu) paper in the form the save and submit
 * requests carry it: the question's keys, then its children with their items and blanks.
 */
object CollegeExamViewBeanHelper {

    fun getSingleQuesStuAnswer(examViewBean: ExamViewBean, typeIndex: Int, quesIndex: Int): Map<String, Any> {
        // Throws if typeList or quesList is null or if either index is out of range.
        val ques = examViewBean.typeList!![typeIndex].quesList!![quesIndex]
        val answerMap: MutableMap<String, Any> = HashMap()
        answerMap["QuesID"] = ques.quesID ?: ""
        // BigDecimal accepts decimal text and toInt cuts the fraction, so "12.7" sends 12. A
        // non-numeric string throws NumberFormatException.
        answerMap["Duration"] = if (ques.duration.isNullOrEmpty()) 0 else BigDecimal(ques.duration).toInt()
        answerMap["TypeNo"] = ques.typeNo ?: ""
        answerMap["GenreID"] = ques.genreID ?: ""
        // An empty GenreType is sent as "0", not "".
        answerMap["GenreType"] = if (ques.genreType.isNullOrEmpty()) "0" else ques.genreType
        val childList: MutableList<Any> = ArrayList()
        // A question without children sends an empty AnswerList.
        ques.childList?.forEach { child ->
            val childMap: MutableMap<String, Any> = HashMap()
            childMap["SortIndexType"] = child.sortIndexType ?: ""
            val itemList: MutableList<Any> = ArrayList()
            child.itemList?.forEach { item ->
                val itemMap: MutableMap<String, Any> = HashMap()
                itemMap["SortIndex"] = item.sortIndex ?: ""
                itemMap["ItemSortIndex"] = item.itemSortIndex ?: ""
                itemMap["ItemAnswer"] = item.itemAnswer ?: ""
                itemMap["StuAnswer"] = item.stuAnswer ?: ""
                itemMap["ImagePath"] = item.imagePath ?: ""
                itemMap["AudioPath"] = item.audioPath ?: ""
                itemMap["WrittingAnswerType"] = item.writtingAnswerType
                val itemAskList: MutableList<Any> = ArrayList()
                // Each ask sends only its student answer.
                item.itemAskList?.forEach { ask ->
                    itemAskList.add(mapOf("StuAnswer" to (ask.stuAnswer ?: "")))
                }
                itemMap["ItemAskList"] = itemAskList
                itemList.add(itemMap)
            }
            childMap["ItemList"] = itemList
            childList.add(childMap)
        }
        answerMap["AnswerList"] = childList
        return answerMap
    }
}
