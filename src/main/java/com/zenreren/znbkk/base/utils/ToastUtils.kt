package com.zenreren.znbkk.base.utils

import android.app.Application
import android.widget.Toast

/**
 * Short toasts through the application context that init keeps.
 */
object ToastUtils {

    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
    }

    @JvmStatic
    fun showShort(message: String?) {
        app?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun showToast(message: String?) {
        showShort(message)
    }
}
