package com.zenreren.ai.test.base.lib;

import android.text.TextUtils;

/**
 * Number texts of the AI exam module: Chinese numerals for part counts, Roman numerals for the
 * parts of English papers, and whether a text is a number.
 */
public class NumberUtil {

    private static final String[] CH_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** Whether the text is a decimal number, such as "12", "-0.5" or "3.25". */
    public static boolean isNumeric(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return text.matches("-?\\d+(\\.\\d+)?");
    }

    /** Chinese numeral of 0..99: 3 gives "三", 12 "十二", 20 "二十", 35 "三十五". */
    public static String numberToCH(int number) {
        if (number < 0 || number > 99) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return CH_DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        return (tens == 1 ? "" : CH_DIGITS[tens]) + "十" + (ones == 0 ? "" : CH_DIGITS[ones]);
    }

    /** Roman numeral of 1..3999: 1 gives "I", 4 "IV", 12 "XII". */
    public static String formatEnglishNumeric(int number) {
        if (number < 1 || number > 3999) {
            return String.valueOf(number);
        }
        int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] symbols = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            while (number >= values[i]) {
                number -= values[i];
                builder.append(symbols[i]);
            }
        }
        return builder.toString();
    }
}
