/*
 * Holds one shared answer-sheet bean. isBeanReady tells whether it has been assigned yet.
 */
package com.example.wordSpell.helper

import com.example.wordSpell.netHelper.data.SpellDictationAnswerSheetBean

/**
 * 统一管控数据的变化
 */
object BeanHelp {

    lateinit var bean : SpellDictationAnswerSheetBean

    val isBeanReady
        get() = this::bean.isInitialized
}
