/*
 * Redirects requests to one of several back ends, chosen by the first value of a "urlName" request
 * header, which is stripped before the request is sent. Each case takes a base URL from
 * URLConstant. It either grafts the old path and query under the base URL's path, or, through
 * setUrl, swaps only scheme, host and port and keeps the old path. Some cases also add multipart
 * and AppKey headers. Every rewritten request gets Connection: close and User-Agent: android,
 * while requests without the header are passed on untouched.
 */
package com.zenreren.znbkk.base.networkRequest

import android.util.Log

import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.helper.AesHelp

import java.io.IOException
import java.net.URLDecoder

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

//自定义解析器，根据不同的urlName进行不同的接口地址设置
class MoreBaseUrlInterceptor : Interceptor {
    /**
     * These fields are not used by intercept, which keeps its URL and request in locals per call.
     */
    private lateinit var newHttpUrl: HttpUrl
    private lateinit var newRequest: Request

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val oldUrl = request.url
        val newBuilder = request.newBuilder()
        // headers() returns every value of the header, and only the first one selects the target.
        val urlNameList = request.headers("urlName")
        // requests without the urlName header pass through unchanged
        if (urlNameList.isEmpty()) {
            return chain.proceed(request)
        }
        newBuilder.removeHeader("urlName")
        // The header value must match one of the cases below; otherwise this stays unassigned, and
        // reading it when the request is built throws UninitializedPropertyAccessException.
        lateinit var newHttpUrl: HttpUrl
        when (urlNameList[0]) {
            "SC" -> {
                // The !! throws a NullPointerException if the constant is not a parseable HTTP or
                // HTTPS URL; the same holds for every base URL below.
                val newBaseUrl = URLConstant.WORDS_URL.toHttpUrlOrNull()!!
                newHttpUrl = setUrl(newBaseUrl, oldUrl)
            }
            "base", "1v1" -> {
                val newBaseUrl = URLConstant.URL_P12.toHttpUrlOrNull()!!
                if (newBaseUrl.pathSegments[0] != "") {
                    newHttpUrl =
                        HttpUrl.Builder().scheme(newBaseUrl.scheme).host(newBaseUrl.host)
                            .port(newBaseUrl.port)
                            .addPathSegments(newBaseUrl.encodedPath.substring(1))
                            .addPathSegments(oldUrl.encodedPath.substring(1))
                            .encodedQuery(oldUrl.encodedQuery).build()
                } else {
                    newHttpUrl = setUrl(newBaseUrl, oldUrl)
                }
            }
            "1v1_url" -> {
                val newBaseUrl = URLConstant.URL_P12.toHttpUrlOrNull()!!
                if (newBaseUrl.pathSegments[0] != "") {
                    // An empty query is left off; any other query is passed on as it was encoded.
                    if (oldUrl.encodedQuery.isNullOrEmpty()) {
                        newHttpUrl =
                            HttpUrl.Builder().scheme(newBaseUrl.scheme).host(newBaseUrl.host)
                                .port(newBaseUrl.port)
                                .addPathSegments(newBaseUrl.encodedPath.substring(1))
                                .addPathSegments(oldUrl.encodedPath.substring(1)).build()
                    } else {
                        newHttpUrl =
                            HttpUrl.Builder().scheme(newBaseUrl.scheme).host(newBaseUrl.host)
                                .port(newBaseUrl.port)
                                .addPathSegments(newBaseUrl.encodedPath.substring(1))
                                .addPathSegments(oldUrl.encodedPath.substring(1))
                                .encodedQuery(oldUrl.encodedQuery).build()
                    }
                } else {
                    newHttpUrl = setUrl(newBaseUrl, oldUrl)
                }
                Log.e("MoreBaseUrlInterceptor", "newHttpUrl=======" + newHttpUrl)
            }
            "rzzd" -> {
                val newBaseUrl = URLConstant.URL_831.toHttpUrlOrNull()!!
                // Unlike the other cases, the base URL's own path is dropped; only its scheme,
                // host and port are used with the old path and query.
                newHttpUrl = HttpUrl.Builder().scheme(newBaseUrl.scheme).host(newBaseUrl.host)
                    .port(newBaseUrl.port)
                    .addPathSegments(oldUrl.encodedPath.substring(1))
                    .encodedQuery(oldUrl.encodedQuery).build()
            }
            "U11" -> {
                val newBaseUrl = URLConstant.URL_U11.toHttpUrlOrNull()!!
                // This case prepends the base path without checking its first segment.
                newHttpUrl =
                    HttpUrl.Builder().scheme(newBaseUrl.scheme).host(newBaseUrl.host)
                        .port(newBaseUrl.port)
                        .addPathSegments(newBaseUrl.encodedPath.substring(1))
                        .addPathSegments(oldUrl.encodedPath.substring(1))
                        .encodedQuery(oldUrl.encodedQuery).build()
                newBuilder.addHeader(
                    "Content-Type",
                    "multipart/form-data"
                )
                // The AppKey is computed per request from UserInfoBean.bucketName and timeSpan.
                // Line breaks are removed because OkHttp rejects header values containing them.
                // The !! throws if AppKeyEncrypt returns null.
                newBuilder.addHeader(
                    "AppKey", AesHelp().AppKeyEncrypt(
                        UserInfoBean.bucketName,
                        UserInfoBean.timeSpan
                    )!!.replace("\n", "")
                )
            }

            "OS" -> {
                val newBaseUrl: HttpUrl
                // URLConstant.fromSysID is read on every request, so changing it at runtime
                // switches later "OS" requests between URL_P47 and KAOFU_URL.
                newBaseUrl = if (URLConstant.fromSysID == "P47") {
                    URLConstant.URL_P47.toHttpUrlOrNull()!!
                } else {
                    URLConstant.KAOFU_URL.toHttpUrlOrNull()!!
                }

                newHttpUrl = if (newBaseUrl.pathSegments[0] != "") {
                    HttpUrl.Builder().scheme(newBaseUrl.scheme).host(newBaseUrl.host)
                        .port(newBaseUrl.port)
                        .addPathSegments(newBaseUrl.encodedPath.substring(1))
                        .addPathSegments(oldUrl.encodedPath.substring(1))
                        .encodedQuery(oldUrl.encodedQuery).build()
                } else {
                    setUrl(newBaseUrl, oldUrl)
                }

            }
            "english" -> {
                val newBaseUrl = URLConstant.ENGLISH_URL.toHttpUrlOrNull()!!
                newHttpUrl =
                    HttpUrl.Builder().scheme(newBaseUrl.scheme).host(newBaseUrl.host)
                        .port(newBaseUrl.port)
                        .addPathSegments(newBaseUrl.encodedPath.substring(1))
                        .addPathSegments(oldUrl.encodedPath.substring(1))
                        .encodedQuery(oldUrl.encodedQuery).build()
            }
            "cognition_url" -> {
                val newBaseUrl = URLConstant.URL_831.toHttpUrlOrNull()!!
                // Same base-path test as the "base" case, here against URL_831.
                newHttpUrl = if (newBaseUrl.pathSegments[0] != "") {
                    HttpUrl.Builder().scheme(newBaseUrl.scheme).host(newBaseUrl.host)
                        .port(newBaseUrl.port)
                        .addPathSegments(newBaseUrl.encodedPath.substring(1))
                        .addPathSegments(oldUrl.encodedPath.substring(1))
                        .encodedQuery(oldUrl.encodedQuery).build()
                } else {
                    setUrl(newBaseUrl, oldUrl)
                }
            }
            "wrong" -> {
                val newBaseUrl = URLConstant.URL_640.toHttpUrlOrNull()!!
                newHttpUrl = if (newBaseUrl.pathSegments[0] != "") {
                    HttpUrl.Builder().scheme(newBaseUrl.scheme).host(newBaseUrl.host)
                        .port(newBaseUrl.port)
                        .addPathSegments(newBaseUrl.encodedPath.substring(1))
                        .addPathSegments(oldUrl.encodedPath.substring(1))
                        .encodedQuery(oldUrl.encodedQuery).build()
                } else {
                    setUrl(newBaseUrl, oldUrl)
                }
            }
            "wrongPicture" -> {
                val newBaseUrl = URLConstant.URL_640.toHttpUrlOrNull()!!
                if (newBaseUrl.pathSegments[0] != "") {
                    // With no query, the base path is kept in front of the old path; with a query,
                    // setUrl keeps only the old path and query and drops the base path.
                    if (oldUrl.encodedQuery.isNullOrEmpty()) {
                        newHttpUrl =
                            HttpUrl.Builder().scheme(newBaseUrl.scheme).host(newBaseUrl.host)
                                .port(newBaseUrl.port)
                                .addPathSegments(newBaseUrl.encodedPath.substring(1))
                                .addPathSegments(oldUrl.encodedPath.substring(1)).build()
                    } else {
                        newHttpUrl = setUrl(newBaseUrl, oldUrl)
                    }
                } else {
                    newHttpUrl = setUrl(newBaseUrl, oldUrl)
                }
                newBuilder.addHeader(
                    "Content-Type",
                    "multipart/form-data"
                )
                newBuilder.addHeader(
                    "AppKey", AesHelp().AppKeyEncrypt(
                        UserInfoBean.bucketName,
                        UserInfoBean.timeSpan
                    )!!.replace("\n", "")
                )
            }
        }
        // These two headers are added to every request that had a urlName header, whatever case
        // matched.
        newBuilder.addHeader("Connection", "close")
        newBuilder.addHeader("User-Agent", "android")
        // The builder still carries the original method, body and other headers; only the URL
        // changes and the urlName header is gone.
        val newRequest = newBuilder.url(newHttpUrl).build()
        return chain.proceed(newRequest)
    }
    /***
     * 动态修改BASE_URL并且保持动态参数
     */
    private fun setUrl(baseURL: HttpUrl, oldUrl: HttpUrl): HttpUrl {
        // The same URL is built twice, once for this log line and once for the return.
        Log.e(
            "setUrlAAA",
            "url===========" + oldUrl
                .newBuilder()
                .scheme(baseURL.scheme)
                .host(baseURL.host)
                .port(baseURL.port)
                .build()
        )
        return oldUrl
            .newBuilder()
            .scheme(baseURL.scheme)
            .host(baseURL.host)
            .port(baseURL.port)
            .build()
    }
}
