package com.zenreren.znbkk.base.utils.soundUtils

object TextUtils {

    /** True for null or an empty text. */
    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str == null || str.length == 0
}
