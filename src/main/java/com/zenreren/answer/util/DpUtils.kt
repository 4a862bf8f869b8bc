/*
 * Converts dp to pixels, treating a null context as density 1.
 */
package com.zenreren.answer.util

import android.content.Context

/** dp to px conversion. */
object DpUtils {
    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        // With no context, 12 dp simply becomes 12 px.
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dpValue * density + 0.5f).toInt()
    }
}
