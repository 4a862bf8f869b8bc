package com.zenreren.znbkk.base.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Values kept in the app's shared preferences; get returns the stored value of the default's type,
 * or the default.
 */
object SPUtils {

    private const val FILE_NAME = "share_data"

    @JvmStatic
    fun put(context: Context, key: String, value: Any?) {
        val editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        putValue(editor, key, value)
        editor.apply()
    }

    @JvmStatic
    fun get(context: Context, key: String, defaultValue: Any?): Any? =
        getValue(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultValue)

    internal fun putValue(editor: SharedPreferences.Editor, key: String, value: Any?) {
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value?.toString())
        }
    }

    internal fun getValue(sp: SharedPreferences, key: String, defaultValue: Any?): Any? =
        when (defaultValue) {
            is String -> sp.getString(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            else -> sp.getString(key, null) ?: defaultValue
        }
}
