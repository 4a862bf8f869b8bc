/*
 * OkHttp interceptor that times each request through the rest of the chain. It logs the method,
 * URL, response code, elapsed milliseconds and body length, then returns the response untouched.
 */
package com.zenreren.znbkxx.testreview.netHelperOBS

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

//上传接口日志打印
class UpLoadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val t1 = System.currentTimeMillis()
        val response = chain.proceed(request)
        val t2 = System.currentTimeMillis()
        // A request with no body logs 0 bytes. A body of unknown length logs whatever
        // contentLength reports, which can be -1.
        Log.d(
            "UpLoadInterceptor",
            "${request.method} ${request.url} -> ${response.code} (${t2 - t1}ms, ${request.body?.contentLength() ?: 0} bytes)"
        )
        return response
    }
}
