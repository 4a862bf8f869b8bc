package org.zenreren.soft.input.view

/**
 * @Desc 键盘模式
 */
enum class KeyboardMode {
    /**
     * 正常模式
     */
    NORMAL,

    /**
     * 禁用 enter 键
     */
    NO_ENTER,

    /**
     * 禁用 口算 按钮
     */
    NO_ORAL,

    /**
     * 禁用 enter按钮和口算 按钮
     */
    NO_ORAL_ENTER
}
