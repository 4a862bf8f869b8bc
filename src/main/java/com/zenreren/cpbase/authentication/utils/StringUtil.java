/*
 * Adds UTF-8 URL encoding and decoding on top of the inherited rules.
 */
package com.zenreren.cpbase.authentication.utils;

import com.example.memberVip.util.RegularStringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 字符串工具。密码规则（check6Pwd、checkPassword、checkSafety）与会员模块的 RegularStringUtil 相同，
 * 故直接继承；encode/decode 用于登录结果字符串 "状态:内容" 中的内容部分（编码后不含 ':'）。
 */
public class StringUtil extends RegularStringUtil {

    public static String encode(String str) {
        try {
            // URLEncoder turns ':' into %3A and a space into '+', so "a b:c" becomes "a+b%3Ac".
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decode(String str) {
        // Reverses encode: a '+' decodes to a space, and a malformed % sequence throws
        // IllegalArgumentException.
        try {
            return URLDecoder.decode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
