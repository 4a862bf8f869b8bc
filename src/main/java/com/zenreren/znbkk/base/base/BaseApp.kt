package com.zenreren.znbkk.base.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.remote.MarkService
import com.zenreren.znbkk.base.networkRequest.repo.MarkRepo
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRetrofitClient
import com.zenreren.znbkk.base.networkRequest.viewModel.MarkViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The application: keeps its context for helpers that have none at hand (DensityUtils), and
 * starts Koin for the screens that take their MarkViewModel `by viewModel()`.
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
        stopKoin() // a test host makes a new Application per test
        startKoin {
            androidContext(this@BaseApp)
            modules(module {
                // read when a screen asks for its view model, after sign-in has set the address
                factory { BaseRetrofitClient.getService(MarkService::class.java, URLConstant.KAOFU_URL) }
                factory { MarkRepo(get()) }
                viewModel { MarkViewModel(get()) }
            })
        }
    }
}
