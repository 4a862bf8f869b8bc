/*
 * Builds a Retrofit for a given base address that returns response bodies as raw strings and wraps
 * calls in RxJava 2 observables. Each call builds a new Retrofit, and all of them share one
 * OkHttpClient with 15-second connect, read and write timeouts.
 */
package com.zenreren.useraccount.userinfosetting.netrequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 用户信息模块的 Retrofit：按服务地址创建，返回原始字符串（由调用方解析）。
 */
public class RetrofitServiceManager {

    /**
     * One client for all instances, so its connection pool and threads are shared.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    public static Retrofit getStringRetrofit(String baseUrl) {
        // Retrofit rejects a base address with a path unless it ends in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(sClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
