package com.zenreren.znbkk.base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds, in text; "0" when it does not parse. */
    @JvmStatic
    fun dateToStamp(date: String): String =
        try {
            (SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date)?.time ?: 0L).toString()
        } catch (e: Exception) {
            "0"
        }

    /** The weekday of a date that starts "yyyy-MM-dd", as 周一 .. 周日; "" when it does not parse. */
    @JvmStatic
    fun getWeek(date: String): String {
        val time = try {
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)
        } catch (e: Exception) {
            null
        } ?: return ""
        val calendar = Calendar.getInstance()
        calendar.time = time
        return arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }
}
