/*
 * Packs parameters into one string by URL-encoding each and joining them with '|'. An empty array
 * gives "".
 */
package com.zenreren.useraccount.userinfosetting.utils;

import android.net.Uri;

/**
 * WebApi 的参数：各参数编码后以 '|' 连接。
 */
public class NetParamsUtils {

    public static String getRequestPm(String[] params) {
        StringBuilder sb = new StringBuilder();
        for (String param : params) {
            if (sb.length() > 0) {
                sb.append('|');
            }
            // Encoding escapes any '|' inside a value, so only the separators stay bare.
            sb.append(Uri.encode(param, "utf-8"));
        }
        return sb.toString();
    }
}
