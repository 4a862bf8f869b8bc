/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex digits, next to the hashing methods
 * it inherits. Lacking MD5 is turned into an unchecked IllegalStateException, so callers need no
 * try.
 */
package com.zenreren.useraccount.userinfosetting.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具：MD5For999、reverseMD5 沿用登录模块的实现（与登录时的加密一致），另加一次 MD5（小写十六进制）。
 */
public class EncryptUtil extends com.zenreren.cpbase.authentication.utils.EncryptUtil {

    public static String MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xFF turns the signed byte into 0–255, and %02x pads to two digits, so byte
                // 10 gives "0a" and byte -1 gives "ff".
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
