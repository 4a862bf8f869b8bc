package org.zenreren.soft.input.view

import android.widget.EditText

/**
 * 口语按键的按下、松开监听
 */
interface OnKeyboardOralSateChangeListener {

    /**
     * 按下口语键，editText 为当前输入框
     */
    fun onKeyboardOralPress(editText: EditText)

    /**
     * 松开口语键
     */
    fun onKeyboardOralRelease()
}
