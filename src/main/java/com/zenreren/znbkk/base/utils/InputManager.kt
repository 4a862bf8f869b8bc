/*
 * Holds a context and uses it both as the Activity and to reach the input method service.
 */
package com.zenreren.znbkk.base.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class InputManager(private val context: Context) {

    /** Hides the soft keyboard of the activity's window. */
    fun hideALlSoftInput() {
        val activity = context as? Activity ?: return
        // Falling back to the decor view still gives a window token when no view holds focus.
        val view = activity.currentFocus ?: activity.window.decorView
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
