/*
 * Each call builds a new OkHttp client and Retrofit instance for ApiUrl, so URLConstant.URL_831 is
 * read afresh every time. Replies go through the Gson and scalar converters, and RxJava 2 call
 * types are supported.
 */
package com.zenreren.znbkk.base.cognitiveNet.retrofit.Utils

import com.zenreren.znbkk.base.cognitiveNet.retrofit.ApiUrl
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.LogInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The class-report API, on the cognition server's address as it stands when asked.
 */
object RetrofitUtils {

    @JvmStatic
    fun getApiUrl(): ApiUrl {
        // The client logs through LogInterceptor and waits up to 60 seconds to connect and to
        // read. Nothing is reused between calls.
        val client = OkHttpClient.Builder()
            .addInterceptor(LogInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
        // Retrofit rejects a base URL that does not end in '/', so URL_831 must keep that form.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(URLConstant.URL_831)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiUrl::class.java)
    }
}
