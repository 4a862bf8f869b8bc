package com.zenreren.znbkk.base.utils

import android.content.Context
import com.zenreren.znbkk.base.base.BaseApp

/**
 * SPUtils on the application context, for callers that have no context at hand.
 */
object XSPUtils {

    private const val FILE_NAME = "x_share_data"

    private fun sp() = BaseApp.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = sp().edit()
        SPUtils.putValue(editor, key, value)
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, defaultValue: T): T = SPUtils.getValue(sp(), key, defaultValue) as T
}
