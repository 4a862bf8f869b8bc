/*
 * Logs each call by timing the downstream call, buffering and decoding the response body, and
 * printing the encoded fields of POST form bodies, then the body text and elapsed milliseconds.
 * The response is returned rebuilt from the decoded string with the original media type, so
 * callers further up still get a readable body. Requests with other methods or body types only get
 * the response and timing lines.
 */
package com.zenreren.znbkk.base.networkRequest

import android.util.Log

import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

//接口日志打印
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder()
            .addHeader(
                "Content-Type",
                "application/json; charset=utf-8"
            )
            .build()
        // Taken before proceeding, so the logged duration covers the network call and the
        // buffering of the body.
        val t1 = System.currentTimeMillis()
        val response = chain.proceed(chain.request())
        var bodyString = ""
        val responseBody = response.body
        if (responseBody != null) {
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            // UTF-8 is used when the response has no Content-Type.
            var charset: Charset? = Charset.forName("UTF-8")
            val contentType = responseBody.contentType()
            if (contentType != null) {
                try {
                    charset = contentType.charset(Charset.forName("UTF-8"))
                } catch (e: UnsupportedCharsetException) {
                    e.printStackTrace()
                }
            }
            bodyString = buffer.clone().readString(charset!!)
        }

        val duration = System.currentTimeMillis() - t1
        val responseBody1: ResponseBody = response.body!!
        // The rebuilt body reuses this media type so consumers see the same Content-Type the
        // server sent.
        val mediaType = responseBody1.contentType()

        if ("POST" == request.method) {
            val sb = StringBuilder()
            if (null != request.body) {
                val requestBody: RequestBody? = request.body
                if (requestBody is FormBody) {
                    // Joins fields as name=value with a comma after each; fields a=1 and b=2 give
                    // a=1,b=2 once the trailing comma is removed.
                    for (i in 0 until requestBody.size) {
                        sb.append(requestBody.encodedName(i) + "=" + requestBody.encodedValue(i) + ",")
                    }
                    // drop the trailing separator
                    if (sb.isNotEmpty()) {
                        sb.delete(sb.length - 1, sb.length)
                    }
                    Log.d(
                        TAG,
                        "| RequestParams:{$sb}"
                    )
                }
            }
        }
        Log.d(
            TAG,
            "| Response:$bodyString"
        )
        Log.d(TAG, "----------End:" + duration + "毫秒" + "----------")
        return response.newBuilder()
            .body(bodyString.toResponseBody(mediaType)).build()
    }

    companion object {
        var TAG = "LogInterceptor"
    }
}
