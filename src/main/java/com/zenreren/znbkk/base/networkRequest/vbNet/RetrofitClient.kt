/*
 * Builds Retrofit service proxies for any base URL the caller passes. getService calls getClient
 * on every call, so each service gets a newly built OkHttpClient with logging, LogInterceptor and
 * long timeouts, and then adds the Gson and scalar converters and the RxJava2 call adapter.
 */
package com.zenreren.znbkk.base.networkRequest.vbNet

import com.zenreren.znbkk.base.networkRequest.LogInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

abstract class RetrofitClient {

    companion object {
        /**
         * Value in seconds, used as both the read and the connect timeout, so a stalled call can
         * wait up to three minutes.
         */
        private const val TIME_OUT = 180
    }

    private fun getClient(): OkHttpClient {
        //创建okhttp
        val builder = OkHttpClient.Builder()
        //设置拦截器－>log
        val interceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, not headers or bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each call before LogInterceptor does.
        builder.addInterceptor(interceptor)
            .addInterceptor(LogInterceptor())
            .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        return builder.build()
    }

    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        // Retrofit tries converter factories in the order they are added, so Gson is asked before
        // the scalars converter.
        val builder: Retrofit.Builder = Retrofit.Builder()
            //设置 client
            .client(getClient())
            //gson
            .addConverterFactory(GsonConverterFactory.create())
            //String
            .addConverterFactory(ScalarsConverterFactory.create())
            //RxJava2: the services that answer Single or Observable
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
        // Retrofit rejects a baseUrl whose path does not end in a slash, and create requires
        // serviceClass to be an interface.
        return builder.build().create(serviceClass)
    }

}
