package com.zenreren.answer.util

/** Splits a duration in seconds into hours, minutes and seconds, and writes it out. */
object TimeUtils {
    @JvmStatic
    fun getHours(seconds: Long): Long = seconds / 3600

    @JvmStatic
    fun getMins(seconds: Long): Long = seconds % 3600 / 60

    @JvmStatic
    fun getSeconds(seconds: Long): Long = seconds % 60

    /** 3725 gives "1h2m5s", 65 gives "1m5s", 5 gives "5s". */
    @JvmStatic
    fun secondToTimeEnglish(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        val sb = StringBuilder()
        if (h > 0) sb.append(h).append("h")
        if (h > 0 || m > 0) sb.append(m).append("m")
        sb.append(s).append("s")
        return sb.toString()
    }
}
