package org.zenreren.soft.input.view

/**
 * 键盘显示隐藏状态监听
 */
interface OnKeyboardStateChangeListener {

    /**
     * @param isOpen 键盘是否显示
     */
    fun onKeyboardStateChange(isOpen: Boolean)
}
