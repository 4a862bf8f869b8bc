package com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils

import android.content.Context
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxHelper {

    /** Runs the request on the IO threads and hands its answer to the main thread. */
    @JvmStatic
    fun <T> observableIO2Main(context: Context): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
}
