package com.zenreren.answer.util

import android.content.Context
import android.widget.Toast

/** Short toasts; showWithClick is the one shown in answer to a tap. */
object ToastTool {
    @JvmStatic
    fun show(context: Context, resId: Int) {
        Toast.makeText(context.applicationContext, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showWithClick(context: Context, msg: String) {
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
