package com.zenreren.answer.imageIdentification

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Writes a time stamp (milliseconds, as text) in one of the given patterns. */
object EncryptionDateUtils {
    enum class DatePattern(val value: String) {
        ALL_TIME_X("yyyy-MM-dd HH:mm:ss.SSS")
    }

    @JvmStatic
    fun stampToStringDate(stamp: String, pattern: DatePattern): String {
        val millis = stamp.toLongOrNull() ?: return ""
        return SimpleDateFormat(pattern.value, Locale.CHINA).format(Date(millis))
    }
}
