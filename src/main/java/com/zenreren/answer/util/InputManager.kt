package com.zenreren.answer.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Shows or hides the soft keyboard of a screen. */
class InputManager(private val context: Context) {
    fun hideALlSoftInput() {
        val activity = context as? Activity ?: return
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard from the focused view, if the screen has one focused. */
    fun hideKeyboard() {
        val view = (context as? Activity)?.currentFocus ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /** Shows the keyboard for the focused view. */
    fun showSoftInput() {
        val view = (context as? Activity)?.currentFocus ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
