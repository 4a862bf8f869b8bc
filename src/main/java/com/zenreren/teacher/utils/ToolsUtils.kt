package com.zenreren.teacher.utils

import android.content.Context

/** dp to pixels for the teacher module's views. */
object ToolsUtils {
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
