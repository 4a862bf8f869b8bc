package com.zenreren.znbkxx.testreview.aibkTools

import com.zenreren.answer.model.bean.ExamViewBean

/**
 * Builds the answer of one question of a middle-school or personal paper for the save and submit
 * requests. It is the class-paper form, except that the items of a writing question (the last
 * child of type "H", or type "f") send the answer of the way it was given: typed text (1), a photo
 * with its recognised text (2), or nothing (3).
 */
object MiddleExamViewBeanHelper {

    fun getSingleQuesStuAnswer(examViewBean: ExamViewBean, typeIndex: Int, quesIndex: Int): Map<String, Any> {
        val answerMap = CollegeExamViewBeanHelper.getSingleQuesStuAnswer(examViewBean, typeIndex, quesIndex)
        val ques = examViewBean.typeList!![typeIndex].quesList!![quesIndex]
        val childList = ques.childList ?: return answerMap
        @Suppress("UNCHECKED_CAST")
        val answerList = answerMap["AnswerList"] as List<Map<String, Any>>
        childList.forEachIndexed { childIndex, child ->
            val isWriting = (ques.typeNo == "H" && childIndex == childList.size - 1) || ques.typeNo == "f"
            if (!isWriting) return@forEachIndexed
            @Suppress("UNCHECKED_CAST")
            val itemMaps = answerList[childIndex]["ItemList"] as List<MutableMap<String, Any>>
            child.itemList?.forEachIndexed { itemIndex, item ->
                val itemMap = itemMaps[itemIndex]
                when (item.writtingAnswerType) {
                    1 -> {
                        itemMap["StuAnswer"] = item.stuAnswer ?: ""
                        itemMap["ImagePath"] = ""
                    }
                    2 -> {
                        itemMap["StuAnswer"] = item.imgRecognitionTxt ?: ""
                        itemMap["AudioPath"] = ""
                    }
                    3 -> {
                        itemMap["StuAnswer"] = ""
                        itemMap["ImagePath"] = ""
                    }
                }
            }
        }
        return answerMap
    }
}
