package com.zenreren.answer.util

import android.content.Context
import android.widget.Toast
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Assorted helpers: files, dates, rates, grade letters. */
object ZenrerenUtils {
    /** Deletes a directory and all it holds; a missing path is left alone. */
    @JvmStatic
    fun deleteDir(path: String) {
        File(path).deleteRecursively()
    }

    /** "A" gives "65": the grade letter as its character code. */
    @JvmStatic
    fun stringToAscii(value: String?): String {
        if (value.isNullOrEmpty()) return "0"
        return value[0].code.toString()
    }

    /** Percent of right answers, to one decimal; 0 when there is nothing to count. */
    @JvmStatic
    fun getCorrectRate(rightCount: Int, totalCount: Int): Double {
        if (totalCount == 0) return 0.0
        return BigDecimal(rightCount * 100.0 / totalCount).setScale(1, RoundingMode.HALF_UP).toDouble()
    }

    /** Average of rates already given in percent, e.g. 150.0 over 2 questions gives 75.0. */
    @JvmStatic
    fun getCorrectRate(rateCount: Double, totalCount: Int): Double {
        if (totalCount == 0) return 0.0
        return BigDecimal(rateCount / totalCount).setScale(1, RoundingMode.HALF_UP).toDouble()
    }

    @JvmStatic
    fun showShort(context: Context, msg: String) {
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when it does not parse. */
    @JvmStatic
    fun dateToStamp(date: String): Long =
        try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }

    @JvmStatic
    fun stampToDate(stamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(stamp))

    @JvmStatic
    fun getDays(millis: Long): Long = millis / (24 * 3600 * 1000L)

    @JvmStatic
    fun getHours(millis: Long): Long = millis % (24 * 3600 * 1000L) / (3600 * 1000L)

    @JvmStatic
    fun getMins(millis: Long): Long = millis % (3600 * 1000L) / (60 * 1000L)

    @JvmStatic
    fun getSeconds(millis: Long): Long = millis % (60 * 1000L) / 1000L
}
