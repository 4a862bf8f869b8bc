/*
 * Produces lowercase hex MD5 strings: MD5 hashes the UTF-8 bytes, reverseMD5 reverses that
 * 32-character result, and MD5For999 feeds each result back in 999 times.
 */
package com.zenreren.cpbase.authentication.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具：MD5 摘要（小写十六进制）。
 */
public class EncryptUtil {

    /**
     * 字符串 MD5 后再倒序，用作接口的系统密钥。
     */
    public static String reverseMD5(String str) {
        // The characters are reversed in order, so a digest starting "ab12" ends with "21ba".
        return new StringBuilder(MD5(str)).reverse().toString();
    }

    /**
     * 连续 MD5 999 次，用于加盐后的登录密码。
     */
    public static String MD5For999(String str) {
        String result = str;
        // Input of any length gives 32 hex characters after the first round; every later round
        // hashes those.
        for (int i = 0; i < 999; i++) {
            result = MD5(result);
        }
        return result;
    }

    private static String MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xFF turns a signed byte such as -1 into 255, printed as "ff", and %02x pads
                // 10 to "0a".
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 algorithm is treated as a platform error and not handled further.
            throw new IllegalStateException(e);
        }
    }
}
