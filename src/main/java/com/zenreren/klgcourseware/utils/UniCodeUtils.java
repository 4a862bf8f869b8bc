package com.zenreren.klgcourseware.utils;

/**
 * The phonetics come unicode-escaped ("\u0259" for ə); this turns them back into characters.
 */
public class UniCodeUtils {

    /**
     * Replaces every "\\uXXXX" sequence with its character and keeps all other text as it is; null
     * gives "".
     */
    public static String convertToChinese(String unicodeStr) {
        if (unicodeStr == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int length = unicodeStr.length();
        while (i < length) {
            char c = unicodeStr.charAt(i);
            if (c == '\\' && i + 5 < length
                    && (unicodeStr.charAt(i + 1) == 'u' || unicodeStr.charAt(i + 1) == 'U')) {
                try {
                    sb.append((char) Integer.parseInt(unicodeStr.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
