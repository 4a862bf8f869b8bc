package com.zenreren.znbkk.base.networkRequest.helper

import com.zenreren.imageIdentification.EncryptionAesHelp

/**
 * The AppKey header of the OBS calls: the same encryption as EncryptionAesHelp.
 */
class AesHelp {

    fun AppKeyEncrypt(bucketName: String, timespanStr: String): String? =
        EncryptionAesHelp().AppKeyEncrypt(bucketName, timespanStr)
}
