package com.zenreren.znbkk.base.utils

import java.math.BigDecimal
import java.math.RoundingMode

object DoubleUtil {

    /** v1 / v2 rounded half up to scale decimals. */
    @JvmStatic
    fun div(v1: Double, v2: Number, scale: Int): Double =
        BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), scale, RoundingMode.HALF_UP).toDouble()

    /** A number without a zero fraction: 5.0 gives "5", 2.50 gives "2.5". */
    @JvmStatic
    fun killDoubleZero(value: Double): String = BigDecimal(value.toString()).stripTrailingZeros().toPlainString()

    /** Drops the trailing zeros and the dot of a number in text: "5.0" gives "5", "2.50" gives "2.5". */
    @JvmStatic
    fun subZeroAndDot(s: String?): String? {
        if (s == null || !s.contains(".")) return s
        return s.replace(Regex("0+$"), "").replace(Regex("\\.$"), "")
    }
}
