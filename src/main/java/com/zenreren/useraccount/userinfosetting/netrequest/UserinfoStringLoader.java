/*
 * Sends WebApi requests as GET WebApi.ashx with method, params, token and datatype query values,
 * and returns the raw string body. The constructor creates the service from the Retrofit it is
 * given. updatePwd subscribes on the io scheduler and delivers results on the Android main thread.
 */
package com.zenreren.useraccount.userinfosetting.netrequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 用户信息 WebApi 的请求（"?method=方法名&params=参数&token=令牌"，返回字符串）：在 io 线程请求，结果回到主线程。
 */
public class UserinfoStringLoader {

    private final UserinfoService mService;

    public UserinfoStringLoader(Retrofit retrofit) {
        mService = retrofit.create(UserinfoService.class);
    }

    /**
     * 修改密码；params 为 NetParamsUtils.getRequestPm 拼好的参数
     */
    public Observable<String> updatePwd(String method, String token, String params) {
        // updatePwd takes token before params, while the service takes params before token. This
        // call passes each to its own query name, and datatype is always json.
        return mService.request(method, params, token, "json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    interface UserinfoService {
        @GET("WebApi.ashx")
        Observable<String> request(@Query("method") String method, @Query("params") String params,
                                   @Query("token") String token, @Query("datatype") String datatype);
    }
}
