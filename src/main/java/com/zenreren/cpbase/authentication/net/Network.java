/*
 * Builds Retrofit service proxies whose calls return RxJava 2 types and parse JSON with Gson, all
 * sharing one OkHttpClient.
 */
package com.zenreren.cpbase.authentication.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 登录模块的网络请求：按基础地址创建返回 JSON（Gson 解析）的 Retrofit 接口。
 */
public class Network {

    /**
     * One client serves every service, so they share its connection pool and the 15-second
     * connect, read and write limits.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * A new Retrofit is built on each call. baseUrl must end with '/', or Retrofit throws
     * IllegalArgumentException.
     */
    public static <T> T getJsonData(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(sClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
