package com.zenreren.znbkk.base.utils

import java.math.BigDecimal
import java.math.RoundingMode

object ArithUtils {

    /** v1 / v2 rounded half up to scale decimals; 112.5 / 150 with scale 2 gives 0.75. */
    @JvmStatic
    fun div(v1: Double, v2: Double, scale: Int): Double =
        BigDecimal(v1.toString()).divide(BigDecimal(v2.toString()), scale, RoundingMode.HALF_UP).toDouble()
}
