package com.zenreren.answer.util

import java.math.BigDecimal
import java.math.RoundingMode

/** Small number helpers of the result views. */
object MethodUtils {
    /** The quotient a / b to four decimals; 0 when b is 0. */
    @JvmStatic
    fun getBusiness(a: Double, b: Double): Double {
        if (b == 0.0) return 0.0
        return BigDecimal(a.toString()).divide(BigDecimal(b.toString()), 4, RoundingMode.HALF_UP).toDouble()
    }

    /** 1 gives "一", 10 gives "十", 12 gives "十二", 23 gives "二十三". */
    @JvmStatic
    fun numberToChinese(number: Int): String {
        val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        if (number < 10) return digits[maxOf(number, 0)]
        if (number < 100) {
            val tens = number / 10
            val ones = number % 10
            return (if (tens == 1) "" else digits[tens]) + "十" + (if (ones == 0) "" else digits[ones])
        }
        return number.toString()
    }
}
