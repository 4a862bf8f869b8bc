package com.zenreren.znbkk.base.utils

import android.os.SystemClock
import android.widget.Chronometer

object TimeUtils {

    /** Two digits at least: 5 gives "05", 12 gives "12". */
    @JvmStatic
    fun timeFormat(value: Long): String = if (value < 10) "0$value" else value.toString()

    /** Seconds as "HH:mm:ss": 3725 gives "01:02:05". */
    @JvmStatic
    fun secToTime(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        return timeFormat((s / 3600).toLong()) + ":" + timeFormat((s % 3600 / 60).toLong()) + ":" +
                timeFormat((s % 60).toLong())
    }

    /**
     * The Chronometer base that makes it show the given time ("HH:mm:ss", "mm:ss" or plain
     * seconds) now: the elapsed-realtime clock less that time.
     */
    @JvmStatic
    fun convertStrTimeToLong(strTime: String): Long =
        SystemClock.elapsedRealtime() - textToSeconds(strTime) * 1000L

    /** The seconds a Chronometer shows, in text: "01:02:05" gives "3725". */
    @JvmStatic
    fun getChronometerSeconds(chronometer: Chronometer): String =
        textToSeconds(chronometer.text.toString()).toString()

    internal fun textToSeconds(strTime: String): Int {
        var total = 0
        for (part in strTime.trim().split(":")) {
            total = total * 60 + (part.trim().toIntOrNull() ?: 0)
        }
        return total
    }
}
