package com.zenreren.znbkk.base.utils

/**
 * Tells a second tap that comes within the interval of the last one.
 */
object ButtonUtils {

    private const val DIFF = 500L
    private var lastClickTime = 0L

    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val fast = time - lastClickTime in 0 until DIFF
        lastClickTime = time
        return fast
    }
}
