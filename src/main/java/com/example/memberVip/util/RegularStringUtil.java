/*
 * Validates form input strings with regular expressions and offers two helpers that return
 * fallbacks instead of throwing. Each check uses Pattern.matches, which must match the whole
 * string, so a leading ^ or trailing $ changes nothing. checkWeiXin and checkSina reuse checkEmail
 * and checkMobilePhone, and checkSafety combines the three isAll methods. A null string passed to
 * any Pattern-based check throws rather than returning false.
 */
package com.example.memberVip.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegularStringUtil {

    public static boolean checkEmail(String str) {

        String patternStr_1 = "(\\S)+@(\\S)+\\.[a-zA-Z]{2,}";
        if (!Pattern.matches(patternStr_1, str))
            return false;

        String pattern = "([a-zA-Z0-9]+[_|\\-|\\.]*)*[a-zA-Z0-9]+@([a-zA-Z0-9]+[_|\\-|\\.]*)*[a-zA-Z0-9]+\\.[a-zA-Z]{2,}";
        if (Pattern.matches(pattern, str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a code rather than a boolean. It gives 1 when the name is not 3 to 15 letters,
     * digits or underscores, 2 for exactly "admin", and 0 otherwise. "admin" passes the first
     * test, so the second test decides it, and "Admin" gives 0.
     */
    public static int checkShortName(String str) {
        String pattern = "([0-9_a-zA-Z]){3,15}";
        if (!Pattern.matches(pattern, str))
            return 1;

        pattern = "(admin)";
        if (Pattern.matches(pattern, str))
            return 2;

        return 0;
    }


    public static boolean checkIDCard(String str) {
        // Only the shape is tested: 18 digits, or 17 digits followed by one letter of either case.
        String pattern = "(([0-9]{18})|([0-9]{17}[A-Za-z]))";
        if (Pattern.matches(pattern, str)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkUserName(String str) {
        String pattern = "[a-zA-Z0-9\u4E00-\u9FA5\u2022 \u2022.\\s]{1,20}";
        if (Pattern.matches(pattern, str)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkTelephone(String str) {
        // Accepts 1 to 50 digits, '/' or '-', so "010-1234" passes and a space or '+' fails.
        String pattern = "^([0-9\\/-]){1,50}";
        if (Pattern.matches(pattern, str)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkAddress(String str) {
        String pattern = "([-0-9a-zA-Z\u4E00-\u9FA5]){1,150}";
        if (Pattern.matches(pattern, str)) {
            return true;
        } else {
            return false;
        }
    }

    //5到19位数字，不以0开头
    public static boolean checkQQ(String str) {
        String pattern = "^[1-9][0-9]{4,18}$";
        if (Pattern.matches(pattern, str)) {
            return true;
        } else {
            return false;
        }

    }

    //1. 可以使用字母、数字、下划线、减号，需在6-20个字符之间
    //2. 必须以字母开头
    //否则也接受QQ号、邮箱或手机号
    public static boolean checkWeiXin(String str) {
        // The tests run in order: a letter-led ID, then the same digit rule as checkQQ, then email
        // or 11-digit mobile. The first match returns true.
        String pattern = "^[a-zA-Z]{1}[-_a-zA-Z0-9]{5,19}$";
        if (Pattern.matches(pattern, str)) {
            return true;
        } else {
            pattern = "^[1-9][0-9]{4,18}$";   //check qq
            if (Pattern.matches(pattern, str)) {
                return true;
            } else {    //check email or phone
                if (checkEmail(str) || checkMobilePhone(str)) {
                    return true;
                } else {
                    return false;
                }

            }
        }
    }

    //check email or mobile phone
    public static boolean checkSina(String str) {
        if (checkEmail(str) || checkMobilePhone(str)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkRenren(String str) {
        String pattern = "([-－_\\w\u4E00-\u9FA5\uF900-\uFA2D]){1,24}";
        if (Pattern.matches(pattern, str)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkMobilePhone(String str) {
        String pattern = "^[0-9]{11}$";
        if (Pattern.matches(pattern, str)) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean checkSecQue(String str) {
        String pattern = "^[?？+-=\\.\\\\/\\*()（）A-Za-z0-9\u4E00-\u9FA5|^\\s]{1,30}$";
        if (Pattern.matches(pattern, str)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Any NumberFormatException yields Integer.MAX_VALUE. That covers null, "12a" and the
     * overflowing "2147483648". A caller cannot tell these apart from a real "2147483647".
     */
    public static int safeToInt(String input) {

        int result;
        try {
            result = Integer.valueOf(input);
        } catch (NumberFormatException e) {
            result = Integer.MAX_VALUE;
        }

        return result;
    }

    public static String safeSubString(String input, int start, int end) {

        if (TextUtils.isEmpty(input)) {
            return "";
        }

        // Bad bounds return "" instead of throwing. For "abcdef", (1, 4) gives "bcd", (2, 2) gives
        // "", and (1, 7) gives "" because end exceeds the length.
        if (start < 0 || start > end || end > input.length()) {
            return "";
        }

        return input.substring(start, end);
    }


    /**
     * 校验6-20位的密码（字母、数字及常用符号）
     */
    public static boolean check6Pwd(String str) {

        String pattern = "^([0-9a-zA-Z`~!@#\\$%^&\\*\\(\\)_\\+-=\\{\\}\\|\\[\\]:\";'<>\\?,\\./\\\\]){6,20}$";

        return Pattern.matches(pattern, str);


    }

    //校验8-20位的密码（字母、数字及常用符号）
    public static boolean checkPassword(String str) {
        String pattern = "^([0-9a-zA-Z`~!@#\\$%^&\\*\\(\\)_\\+-=\\{\\}\\|\\[\\]:\";'<>\\?,\\./\\\\]){8,20}$";
        if (Pattern.matches(pattern, str)) {
            return true;
        }
        return false;
    }

    /**
     * 给定字符串是否全为数字
     */
    public static  boolean isAllNumber(String str){
        String stringPattern="^[0-9]*$";
        return Pattern.matches(stringPattern, str);
    }

    /**
     * 给定字符串是否全为字母
     */
    public static boolean isAllChar(String str){
        String stringPattern="^[A-Za-z]+$";
        return Pattern.matches(stringPattern, str);
    }

    /**
     * 给定字符串是否全为特殊字符
     */
    public static boolean isAllSpecialChar(String str){
        // Needs at least one character, all from the listed symbols; "!@#" passes and "a!" fails.
        String stringPattern="[_`~!@#$%^&*()+=|{}':;',\\[\\].<>/?]+$";
        return Pattern.matches(stringPattern, str);
    }

    /**
     * 给定字符串是否安全（不是全为数字、也不全为字符、也不全为特殊字符），单纯根据 isAllNumber、isAllChar、isAllSpecialChar 判定，也不够严谨
     */
    public static boolean checkSafety(String str){
        // "abc123" returns true, while "123", "abc" and "" return false. The empty string fails
        // because isAllNumber's * allows zero digits.
        return !isAllNumber(str) && !isAllChar(str) && !isAllSpecialChar(str);
    }

}
