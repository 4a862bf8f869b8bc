/*
 * Sends error-level messages to Android's Log under the given tag.
 */
package com.zenreren.znbkk.base.utils

import android.util.Log

object LogUtil {

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
