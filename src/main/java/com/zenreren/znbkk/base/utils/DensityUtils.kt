/*
 * Static helpers for dp-to-px conversion, screen and status bar sizes, resolving a MeasureSpec
 * against a default, text height, format strings and tablet detection. dp2px uses the global
 * BaseApp context, while the other helpers take a context, and the screen-size ones cast it to
 * Activity. The private constructor together with the throwing init block blocks instantiation, so
 * all use goes through the companion.
 */
package com.zenreren.znbkk.base.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.View

import com.zenreren.znbkk.base.base.BaseApp

/**
 * <pre>
 * desc   : 尺寸相关工具类
 * </pre>
 */
class DensityUtils private constructor() {

    init {
        // Even an instance created by reflection fails at construction.
        throw UnsupportedOperationException("cannot be instantiated")
    }

    companion object {

        @JvmStatic
        fun dp2px(dpVal: Float): Int {
            // Adding 0.5 rounds to the nearest pixel for non-negative input. For example, 150dp at
            // density 2.75 gives 412.5 + 0.5, which becomes 413.
            return (dpVal * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
        }

        private fun getDensity(context: Context): Float {
            // This returns scaledDensity, so dip2px follows the user's font-size setting, while
            // dp2px does not.
            return context.resources.displayMetrics.scaledDensity
        }

        fun getScreenWidth(context: Context): Int {
            val dm = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay
                .getMetrics(dm)
            return dm.widthPixels
        }

        fun getScreenHeight(context: Context): Int {
            val dm = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay
                .getMetrics(dm)
            // The height excludes the status bar, unlike getWh.
            return dm.heightPixels - getStatusBarHeight(context)
        }

        fun getStatusBarHeight(context: Context): Int {
            // 获得状态栏高度
            val resourceId = context.resources.getIdentifier(
                "status_bar_height", "dimen",
                "android"
            )
            // getIdentifier returns 0 when the dimen is not found, and the height then falls back
            // to 0.
            return if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else 0
        }

        @JvmStatic
        fun dip2px(dipValue: Float, context: Context): Int {
            // The rounding is symmetric: -1.3 at scale 2 gives -2.6 - 0.5 = -3.1, which truncates
            // to -3.
            return (getDensity(context) * dipValue + if (dipValue >= 0) 0.5f else -0.5f).toInt()
        }

        @JvmStatic
        fun measure(measureSpec: Int, defaultSize: Int): Int {
            var result = defaultSize
            val specMode = View.MeasureSpec.getMode(measureSpec)
            val specSize = View.MeasureSpec.getSize(measureSpec)
            // UNSPECIFIED matches no branch and keeps the default size.
            when (specMode) {
                View.MeasureSpec.EXACTLY -> result = specSize
                View.MeasureSpec.AT_MOST -> result = Math.min(defaultSize.toDouble(), specSize.toDouble()).toInt()
            }
            return result
        }

        @JvmStatic
        fun measureTextHeight(paint: Paint): Float {
            val fontMetrics = paint.fontMetrics
            // The ascent is negative and the descent positive. For example, an ascent of -30 and a
            // descent of 8 give 22.
            return (Math.abs(fontMetrics.ascent.toDouble()) - fontMetrics.descent).toFloat()
        }

        @JvmStatic
        fun getPrecisionFormat(precision: Int): String {
            // A precision of 2 yields "%.2f".
            return "%." + precision + "f"
        }

        fun getWh(context: Activity): IntArray {
            val display = context.windowManager.defaultDisplay
            val wh = IntArray(2)
            // The array holds the raw width and height of the default display, in that order.
            wh[0] = display.width
            wh[1] = display.height
            return wh
        }

        /**
         * 判断是否为平板
         */
        fun isPad(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            // A masked size of 3 or more matches SCREENLAYOUT_SIZE_LARGE and
            // SCREENLAYOUT_SIZE_XLARGE.
            return (context
                .resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= 3
        }
    }

}
