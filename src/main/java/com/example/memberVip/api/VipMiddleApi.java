/*
 * Declares two Retrofit GET endpoints that return RxJava Observables of wrapped responses: one
 * fetches a single member record by user and school, and the other fetches a price list by school
 * and grade.
 */
package com.example.memberVip.api;

import com.example.memberVip.bean.MemberInfoBean;
import com.example.memberVip.bean.VipPricesBeanItem;

import io.reactivex.Observable;

import java.util.List;

import zenreren.com.learningbaselib.data.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

//vip中台相关网络请求
public interface VipMiddleApi {
    @GET("api/Member/Get")
    Observable<ApiResponse<MemberInfoBean>> getVipStateV2(@Query("userID") String userID, @Query("schoolID") String schoolID);


    //获取vip的各种价格信息
    @GET("api/Member/ListVipPrices")
    Observable<ApiResponse<List<VipPricesBeanItem>>> ListVipPricesV2(@Query("schoolID") String schoolID, @Query("globalGrade") String globalGrade);

}
