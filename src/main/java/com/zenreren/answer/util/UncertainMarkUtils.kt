package com.zenreren.answer.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * The device and setting checks of the answering screen: whether the "不确定" mark is on, whether
 * the device has the front camera that watching the reader needs, and whether it is a scan pen.
 */
object UncertainMarkUtils {

    private const val PREFS = "answer_setting"
    private const val KEY_UNCERTAIN_MARK = "uncertain_mark"

    /** Whether questions may be marked as uncertain (on unless the setting turns it off). */
    @JvmStatic
    fun getUncertainMarkState(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_UNCERTAIN_MARK, true)

    /** Whether the device has a front camera. */
    @JvmStatic
    fun getMatchingCamera(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)

    /** Whether the device is an iPaper scan pen, by its model or product name. */
    @JvmStatic
    fun isIPaperScanPen(context: Context): Boolean {
        val names = listOf(Build.MODEL, Build.PRODUCT, Build.DEVICE)
        return names.any { it != null && it.contains("ipaper", ignoreCase = true) }
    }
}
