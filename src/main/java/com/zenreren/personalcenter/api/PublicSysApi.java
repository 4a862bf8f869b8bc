/*
 * Retrofit interface for one update check. Its path already fixes context=CONTEXT03, and Retrofit
 * appends versionCode and versionFlag as further query parameters, returning an ApiSmallResponse
 * of UpdateApkMsg.
 */
package com.zenreren.personalcenter.api;

import com.zenreren.personalcenter.personalCenter.sub.message.entity.UpdateApkMsg;

import io.reactivex.Observable;

import zenreren.com.learningbaselib.data.ApiSmallResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PublicSysApi {

    /**
     * 检查更新
     */
    @GET("api/Public/getMobileUpdateInfo?context=CONTEXT03")
    Observable<ApiSmallResponse<UpdateApkMsg>> getMobileUpdateInfo(@Query("versionCode") int versionCode,
                                                                    @Query("versionFlag") int versionFlag);
}
