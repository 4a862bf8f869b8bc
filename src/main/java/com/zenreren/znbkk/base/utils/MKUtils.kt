package com.zenreren.znbkk.base.utils

import com.tencent.mmkv.MMKV

object MKUtils {

    /** Keeps value under key in the default MMKV store; false when there is no store. */
    fun encode(key: String, value: String?): Boolean = MMKV.defaultMMKV()?.encode(key, value) ?: false
}
