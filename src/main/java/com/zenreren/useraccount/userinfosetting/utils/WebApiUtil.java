/*
 * Reads the device IP through the login module's LoginNetUtil, and parses API replies that may be
 * plain JSON or a JSON string whose text is JSON.
 */
package com.zenreren.useraccount.userinfosetting.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zenreren.cpbase.authentication.utils.LoginNetUtil;

/**
 * WebApi 工具：本机 IP，以及返回字符串的解析（返回可能是被再包一层的 JSON 字符串）。
 */
public class WebApiUtil {

    public static String getIPAddress() {
        return new LoginNetUtil().getIPAddress();
    }

    public static JsonElement getResult(String result) {
        JsonElement element = JsonParser.parseString(result);
        // When the reply parses to a JSON string, its text is parsed again to reach the object.
        // Only one such layer is unwrapped.
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            element = JsonParser.parseString(element.getAsString());
        }
        return element;
    }
}
