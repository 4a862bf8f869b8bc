package com.zenreren.znbkk.base.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

/**
 * The application: keeps its context for helpers that have none at hand (DensityUtils).
 */
open class BaseApp : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }
}
