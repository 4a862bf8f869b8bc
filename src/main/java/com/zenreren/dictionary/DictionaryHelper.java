package com.zenreren.dictionary;

/**
 * The dictionary's addresses: where word coursewares are looked up, and the public server.
 */
public class DictionaryHelper {
    public static String coursewareUrl = "";
    public static String publicUrl = "";

    public static void setUp(String coursewareUrl, String publicUrl) {
        DictionaryHelper.coursewareUrl = coursewareUrl;
        DictionaryHelper.publicUrl = publicUrl;
    }
}
