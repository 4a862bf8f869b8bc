package com.zenreren.talk.online.api;

/**
 * The online-talk server's address, set at start-up.
 */
public class SystemInfo {
    public static String BASE_URL = "";
}
