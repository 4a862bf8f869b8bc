/*
 * Field names double as JSON keys. LoginOperate.setCurrentUser looks up each public static field
 * by name, so renaming one changes which key fills it, and making one final makes that fill throw.
 */
package com.zenreren.cpbase.authentication.base;

/**
 * 当前登录用户。登录成功时 LoginOperate 按字段名从登录返回的用户信息填入（Token 取自登录返回的令牌），
 * 退出登录时清除令牌。
 */
public class CurrentUser {
    public static String UserID = "";
    public static String UserName = "";
    // 1 学生，2 老师
    public static int UserType;
    public static String Token = "";
    public static String PhotoPath = "";
    public static String SchoolID = "";
    public static String SchoolName = "";
    public static String ProvinceID = "";
    public static String GlobalGrade = "";
    public static String GradeID = "";
    public static String GradeName = "";
    public static String GroupID = "";
    public static String GroupName = "";
    public static String StudyLevel = "";
    public static String ZrlParentCode = "";
    public static boolean isEnglish;
}
