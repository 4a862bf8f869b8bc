package com.zenreren.answer.util.paperUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds half up and drops trailing zeros: to two decimal places (prices, scores), to one, or to
 * two for a rate. For example 12.345 gives "12.35" and 3.10 gives "3.1".
 */
public class DecimalFormatUtils {

    public static String RoundToTheNearestDecimalPlace(double value) {
        return round(value, 2);
    }

    public static String RoundToTheNearestDecimalPlace1(double value) {
        return round(value, 1);
    }

    public static String RoundToTheNearestDecimalPlace2(double value) {
        return round(value, 2);
    }

    private static String round(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
