/*
 * Returns the display height in pixels from the context's resource display metrics.
 */
package com.zenreren.teacher.utils

import android.content.Context

/** Screen size in pixels. */
object ScreenSizeUtil {
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
