/*
 * Joins the record list into one text, one record per line, while holding the list's own lock for
 * the walk.
 */
package com.zenreren.ai.test.base.lib;

import java.util.LinkedList;

/**
 * The module's recent log records, uploaded with the log files.
 */
public class LogUtil {

    private static final LinkedList<String> sRecords = new LinkedList<>();

    public static String getAllRecords() {
        synchronized (sRecords) {
            StringBuilder sb = new StringBuilder();
            for (String record : sRecords) {
                // The newline goes only between records, so none trails the last and an empty list
                // gives "".
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(record);
            }
            return sb.toString();
        }
    }
}
