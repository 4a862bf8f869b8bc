package com.zenreren.znbkk.base.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtil {

    /** Now, in milliseconds. */
    @JvmStatic
    fun getCurTimeLong(): Long = System.currentTimeMillis()

    /** A date in text in the given pattern, in milliseconds; 0 when it does not parse. */
    @JvmStatic
    fun getStringToDate(dateString: String, pattern: String): Long =
        try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(dateString)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
}
