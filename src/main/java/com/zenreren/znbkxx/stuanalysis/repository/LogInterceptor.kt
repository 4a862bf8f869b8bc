/*
 * Logs each HTTP exchange. It sends the request down the chain and reads the whole response body
 * into memory so it can log it as text. It also logs the form fields of a POST request and the
 * elapsed time. It then returns a copy of the response whose body is rebuilt from the same bytes.
 */
package com.zenreren.znbkxx.stuanalysis.repository

import android.util.Log

import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class LogInterceptor : Interceptor {
    companion object {
        var TAG = "LogInterceptor"

    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json; charset=utf-8")
            .build()

        // The timer starts before proceed and stops after the body has been buffered, so dt covers
        // the round trip plus the full body download.
        val st = System.currentTimeMillis()
        val response2 = chain.proceed(chain.request())
        var responseBody = response2.body
        var message = ""
        if (responseBody != null) {
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            // UTF-8 is used when the response has no content type. It is also used when the
            // declared charset is unsupported; in that case the exception is printed and the
            // default stays.
            var charset: Charset = Charset.forName("UTF-8")
            val contentType = responseBody.contentType()
            if (contentType != null) {
                try {
                    charset = contentType.charset(Charset.forName("UTF-8"))!!
                } catch (e: UnsupportedCharsetException) {
                    e.printStackTrace()
                }
            }
            // Reading from a clone leaves the buffered bytes in place, so the bytes() call at the
            // end still receives the complete body.
            message = buffer.clone().readString(charset)
        }
        val dt = System.currentTimeMillis() - st
        // The content type is captured here so that the rebuilt body keeps the same media type.
        val contentType = response2.body!!.contentType()

        // Only POST requests with a FormBody have parameters logged; every other request logs just
        // the response and the timing.
        if ("POST" == request.method) {
            val sb = StringBuilder()
            if (request.body is FormBody) {
                val body = request.body as FormBody
                for (i in 0 until body.size) {
                    // Names and values are logged still URL-encoded and joined with commas, e.g.
                    // "a=1,b=x%20y," before the last comma is removed.
                    sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",")
                }
                // Drop the trailing separator
                if (sb.isNotEmpty()) {
                    sb.delete(sb.length - 1, sb.length)
                }
                Log.d(TAG, "| RequestParams:{$sb}")
            }
        }

        Log.d(TAG, "| Response:$message")
        // dt is in milliseconds, the difference of two System.currentTimeMillis readings.
        Log.d(TAG, "----------End:" + dt + "毫秒----------")

        // The downstream body is rebuilt from the raw bytes and keeps the original content
        // type.
        return response2.newBuilder()
            .body(response2.body!!.bytes().toResponseBody(contentType))
            .build()
    }

}
