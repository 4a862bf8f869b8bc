/*
 * Converts dp to pixels by the display density and gives the screen height in pixels.
 */
package com.zenreren.answer.util

import android.content.Context

/** dp to px conversion and screen size. */
object DensityUtils {
    /**
     * Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 28 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
