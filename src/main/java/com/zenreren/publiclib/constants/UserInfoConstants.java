package com.zenreren.publiclib.constants;

/**
 * Values of the signed-in user that the start-up helpers work out (subject, term).
 */
public class UserInfoConstants {
    public static String subjectId = "";
    public static String term = "";
    // 主界面是否存活
    public static boolean aiMainActivityAlive = false;
}
