package com.zenreren.znbkk.base.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.Chronometer

object ZenrerenMethod {

    /** Shrinks the view a little while it is pressed, as press feedback; clicks still go through. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun addClickScale(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
            false
        }
    }

    /**
     * The standard answer as shown: the alternatives that the server separates with "$|" are
     * joined with "/"; with onlyFirst only the first alternative is kept.
     */
    @JvmStatic
    fun getNewItemAnswer(answer: String, onlyFirst: Boolean): String {
        val alternatives = answer.split("$|")
        return if (onlyFirst) alternatives[0] else alternatives.joinToString("/")
    }

    /** The seconds the chronometer shows ("HH:mm:ss" or "mm:ss"). */
    @JvmStatic
    fun getChronometerTime(chronometer: Chronometer): Int? =
        TimeUtils.textToSeconds(chronometer.text.toString())
}
