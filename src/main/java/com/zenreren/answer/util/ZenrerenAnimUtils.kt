package com.zenreren.answer.util

import android.content.Context
import android.view.View

/** Small view animations of the result views. */
object ZenrerenAnimUtils {
    /** Grows the view from nothing to its size. */
    @JvmStatic
    fun startScaleBigAnim(context: Context, view: View) {
        view.scaleX = 0f
        view.scaleY = 0f
        view.animate().scaleX(1f).scaleY(1f).setDuration(500).start()
    }
}
