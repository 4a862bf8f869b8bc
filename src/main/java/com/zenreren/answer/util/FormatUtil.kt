package com.zenreren.answer.util

import com.zenreren.answer.model.bean.TextInfo

/** The same stored form of proof-reading marks as [CorrectMistakeUtils], for the similar-question views. */
object FormatUtil {
    @JvmStatic
    fun toStr(position: Int, textInfoList: List<TextInfo>): String =
        CorrectMistakeUtils.toStr(position, textInfoList)

    @JvmStatic
    fun toArr(textInfo: TextInfo, position: String): String = CorrectMistakeUtils.toArr(textInfo, position)
}
