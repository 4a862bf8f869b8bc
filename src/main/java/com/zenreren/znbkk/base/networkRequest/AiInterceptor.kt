/*
 * Buffers the whole response body, decodes it with the charset from its Content-Type (UTF-8 when
 * none is given), and returns a copy of the response carrying that text as a text/plain body. If
 * building the copy throws, the original response is returned instead.
 */
package com.zenreren.znbkk.base.networkRequest

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

//自定义解析器，解析Ai返回数据及以text方式接收
class AiInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        var bodyString = ""
        val responseBody = response.body
        if (responseBody != null) {
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            var charset: Charset? = Charset.forName("UTF-8")
            val contentType = responseBody.contentType()
            if (contentType != null) {
                try {
                    charset = contentType.charset(Charset.forName("UTF-8"))
                } catch (e: UnsupportedCharsetException) {
                    e.printStackTrace()
                }
            }

            // Reading from a clone leaves the buffered bytes in the source, so the original body
            // can still be read if the fallback response is returned.
            bodyString = buffer.clone().readString(charset!!)
        }
        return try {
            response.newBuilder()
                .body(bodyString.toResponseBody("text/plain".toMediaType()))
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
            response
        }
    }
}
