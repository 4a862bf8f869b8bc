package com.zenreren.znbkk.base.utils

import java.math.BigDecimal
import java.math.RoundingMode

object MathUtils {

    /** Drops the trailing zeros and the dot of a number in text: "85.0" gives "85", "2.50" gives "2.5". */
    @JvmStatic
    fun subZeroAndDot(s: String?): String? {
        if (s == null || !s.contains(".")) return s
        return s.replace(Regex("0+$"), "").replace(Regex("\\.$"), "")
    }

    /** The number in text rounded half up to scale decimals: "0.125", 2 gives "0.13". */
    @JvmStatic
    fun roundHalfUp(value: String, scale: Int): String =
        BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /** The number in text cut down to scale decimals: "87.9", 0 gives "87". */
    @JvmStatic
    fun roundDown(value: String, scale: Int): String =
        BigDecimal(value).setScale(scale, RoundingMode.DOWN).toPlainString()
}
