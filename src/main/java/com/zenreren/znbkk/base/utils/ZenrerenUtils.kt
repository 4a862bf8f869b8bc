package com.zenreren.znbkk.base.utils

import android.content.Context
import android.widget.Toast

object ZenrerenUtils {

    /** A millisecond stamp as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun stampToDate(stamp: Long): String =
        java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(java.util.Date(stamp))

    /** Whole days in the given seconds. */
    @JvmStatic
    fun getDays(seconds: Long): Long = seconds / (24 * 3600)

    /** Hours left over after the whole days. */
    @JvmStatic
    fun getHours(seconds: Long): Long = seconds % (24 * 3600) / 3600

    /** Minutes left over after the whole hours. */
    @JvmStatic
    fun getMins(seconds: Long): Long = seconds % 3600 / 60

    /** Seconds left over after the whole minutes. */
    @JvmStatic
    fun getSeconds(seconds: Long): Long = seconds % 60

    /** How often sub occurs in str: "a|b|c" and "|" give 2. */
    @JvmStatic
    fun getStringFrequency(str: String, sub: String): Int {
        if (sub.isEmpty()) return 0
        var count = 0
        var index = str.indexOf(sub)
        while (index >= 0) {
            count++
            index = str.indexOf(sub, index + sub.length)
        }
        return count
    }

    /**
     * str split at every separator, keeping empty parts; the parts start at index start - 1, so 1
     * gives them all: "a|b" with "|" and 1 gives ["a", "b"].
     */
    @JvmStatic
    fun returnArray(str: String, separator: String, start: Int): Array<String> =
        str.split(separator).drop(start - 1).toTypedArray()

    /** The character code of the first character: "A" gives "65"; "0" for an empty text. */
    @JvmStatic
    fun stringToAscii(value: String?): String {
        if (value.isNullOrEmpty()) return "0"
        return value[0].code.toString()
    }

    /** The character of a character code: "65" gives "A"; "" when it is not a number. */
    @JvmStatic
    fun asciiToString(value: String): String = value.trim().toIntOrNull()?.toChar()?.toString() ?: ""

    @JvmStatic
    fun showShort(context: Context, msg: String) {
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
