/*
 * Builds an encrypted key string from a bucket name and a timestamp. AppKeyEncrypt formats the
 * timestamp through EncryptionDateUtils and keeps only its digits. It turns those digits into
 * hexadecimal and wraps them in random hex digits to make a 32-character string. It then passes
 * that string to aesEncrypt, using a key built from the same timestamp. hexadecimal and aesEncrypt
 * are helpers, and the SecureRandom is the only shared state.
 */
package com.zenreren.imageIdentification

import android.util.Base64
import android.util.Log
import com.zenreren.answer.imageIdentification.EncryptionDateUtils
import java.security.Key
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptionAesHelp {

    private val secureRandom = SecureRandom()

    /**
     * The timestamp is used twice: formatted and hex-encoded inside the plaintext, and prefixed
     * with "000" as the AES key.
     */
    fun AppKeyEncrypt(bucketName: String, timespanStrX: String): String =
        // guid  时间戳X 16进制
        EncryptionDateUtils.stampToStringDate(
            timespanStrX,
            EncryptionDateUtils.DatePattern.ALL_TIME_X
        ).replace("-", "")
            .replace(" ", "").replace(":", "")
            .replace(".", "").let {
                Log.e("XXYYZZ", "=====guid==========$it")
                val guid = it
                // The digits are split so each part is parsed as an Int; for example "12345678"
                // becomes "bc614e". A tail too long for an Int makes toInt throw here, uncaught.
                val guidAa = guid.substring(0, 8)
                val guidBb = guid.substring(8)
                val guidA = hexadecimal(guidAa, 16)
                val guidB = hexadecimal(guidBb, 16)
                // guid  生成的字符串
                var guidStr = ""
                // 补齐位
                for (i in 0..8) {
                    guidStr += Integer.toHexString(secureRandom.nextInt(16))
                }
                // guid  时间戳前8位 16进制
                guidStr += guidA
                Log.e("XXYYZZ", "=====guidStr===AAA=======$guidStr")
                // guid  时间戳第8位之后 16进制
                guidStr += guidB
                Log.e("XXYYZZ", "=====guidStr===BBB=======$guidStr")
                // 补齐位
                while (guidStr.length < 32) {
                    guidStr += Integer.toHexString(secureRandom.nextInt(16))
                }
                Log.e("XXYYZZ", "=====guidStr===CCC=======$guidStr")
                // AES 加密
                aesEncrypt(
                    "$bucketName&&$guidStr",
                    "000$timespanStrX",
                    "H1JhB5KC7D92T68Y"
                )
            }

    /**
     * The key must be 16, 24 or 32 bytes and the IV 16 bytes. A 13-character timestamp plus "000"
     * gives 16 bytes. Any other size makes init throw, and the method returns "".
     */
    fun aesEncrypt(content: String, encryptKey: String, encryptIv: String): String {
        return try {
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val key: Key = SecretKeySpec(encryptKey.toByteArray(), "AES")
            val iv: AlgorithmParameterSpec = IvParameterSpec(encryptIv.toByteArray())
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            // Base64.DEFAULT wraps long output and appends a newline, so the result carries line
            // breaks.
            Base64.encodeToString(cipher.doFinal(content.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * Parses num in base y (10 by default or when null) and prints it in base x, clamped to 2..36;
     * for example hexadecimal("255", 16) gives "ff".
     */
    fun hexadecimal(num: String, x: Int, y: Int? = 10) =
        y?.let {
            num.toInt(y).toString(x.coerceIn(2, 36))
        } ?: let {
            num.toInt().toString(x.coerceIn(2, 36))
        }

}
