package com.zenreren.ai.test.base.lib;

/**
 * Java string helpers for Kotlin callers, where Kotlin's own versions differ (regex split, char
 * arithmetic).
 */
public class KotlinJavaUtil {

    /** Java's String.split: regex, trailing empty parts dropped. */
    public static String[] split(String regex, String input) {
        return input.split(regex);
    }

    /** A 1-based option number as its letter: 1 gives "A", 2 gives "B". */
    public static String l23ToAbc(int number) {
        return String.valueOf((char) ('A' + number - 1));
    }

    /** An option letter as its 1-based number: 'A' gives "1", 'b' gives "2". */
    public static String abcTo123(char letter) {
        return String.valueOf(Character.toUpperCase(letter) - 'A' + 1);
    }
}
