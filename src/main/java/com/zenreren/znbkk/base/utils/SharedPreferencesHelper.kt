package com.zenreren.znbkk.base.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * One named preferences file, opened by init; reads before init give the default.
 */
object SharedPreferencesHelper {

    private var preferences: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context, name: String) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences?.getBoolean(key, defValue) ?: defValue

    @JvmStatic
    fun commitBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key, value)?.commit()
    }
}
