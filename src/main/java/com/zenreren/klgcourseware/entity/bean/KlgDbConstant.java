package com.zenreren.klgcourseware.entity.bean;

/**
 * The addresses the knowledge courseware works with, set at start-up.
 */
public class KlgDbConstant {
    public static String klgPublicUrl = "";
    public static String klg_baseUrl = "";
    public static String mediaUrl = "";
}
