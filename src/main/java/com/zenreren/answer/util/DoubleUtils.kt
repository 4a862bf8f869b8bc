package com.zenreren.answer.util

import java.math.BigDecimal
import java.math.RoundingMode

/** Exact decimal arithmetic for scores and indices, and their display without trailing zeros. */
object DoubleUtils {
    /** Rounds half up to [scale] decimals. */
    @JvmStatic
    fun formatDouble(value: Double, scale: Int): Double =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()

    @JvmStatic
    fun round(value: Double, scale: Int): Double = formatDouble(value, scale)

    /** a - b without binary rounding errors. */
    @JvmStatic
    fun sub(a: Double, b: Double): Double =
        BigDecimal(a.toString()).subtract(BigDecimal(b.toString())).toDouble()

    /** 85.0 gives "85", 85.50 gives "85.5". */
    @JvmStatic
    fun removeTrailingZeros(value: Double): String =
        BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
}
