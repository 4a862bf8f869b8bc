/*
 * Retrofit interface for account and help calls. It has a form-encoded POST carrying app ID, user
 * ID, token and device type, and a GET for FAQ hot keywords with four query filters. It also has a
 * POST that serializes a FAQRequestBean as the body to fetch FAQ entries.
 */
package com.zenreren.personalcenter.api;

import com.zenreren.cpbase.authentication.entity.LoginBaseResponse;
import com.zenreren.personalcenter.personalCenter.sub.helpExplain.bean.FAQHotWords;
import com.zenreren.personalcenter.personalCenter.sub.helpExplain.bean.FAQInfoBean;
import com.zenreren.personalcenter.personalCenter.sub.message.notification.bean.FAQRequestBean;

import io.reactivex.Observable;

import zenreren.com.learningbaselib.data.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PersonalCenterApi {

    @FormUrlEncoded
    @POST("BaseApi/Login/CancelUserAccount")
    Observable<LoginBaseResponse<Object>> logOff(
                                     @Field("appid") String appid,
                                     @Field("UserID")String userId,
                                     @Field("token")String token,
                                     @Field("DeviceType")int deviceType);

    /**
     * Each argument is appended to the query string under the exact key shown, including the
     * lowercase terminalType.
     */
    @GET("api/DecryptBusiness/GetFAQHotKey")
    Observable<ApiResponse<FAQHotWords>> getFAQHotKey(
            @Query("Context")String context,
            @Query("UserType")int userType,
            @Query("SchoolID")String schoolID,
            @Query("terminalType")String terminalType
            );

    /**
     * 帮助与解释
     */
    @POST("api/DecryptBusiness/GetFAQInfoN")
    Observable<ApiResponse<FAQInfoBean>> getFAQInfo(
            @Body FAQRequestBean body
    );

}
