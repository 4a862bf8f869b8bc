package com.zenreren.answer.util

import com.zenreren.answer.model.bean.TextInfo

/**
 * The stored form of a student's mark in a proof-reading text: "position*|type*|text@|shown", e.g.
 * "5*|1*|went@|went" (word 5 changed to "went"); the part before "@|" is what is compared with the
 * model answers, and a "no error" mark reads "3*|4*|@|√".
 */
object CorrectMistakeUtils {

    /** The position of the word at [position] of the list: its own index, else its place in the list. */
    @JvmStatic
    fun toStr(position: Int, textInfoList: List<TextInfo>): String {
        val index = textInfoList.getOrNull(position)?.index ?: -1
        return (if (index >= 0) index else position).toString()
    }

    /** The stored answer of [textInfo] at the word position [position]. */
    @JvmStatic
    fun toArr(textInfo: TextInfo, position: String): String {
        val text = textInfo.stuAnswer ?: ""
        val shown = if (textInfo.stuType == 4) "√" else text
        return position + "*|" + textInfo.stuType + "*|" + text + "@|" + shown
    }
}
