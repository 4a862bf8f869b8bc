/*
 * Declares two Retrofit GET calls, each wrapped in a ZnbkBaseData inside an RxJava Observable. One
 * returns a String for a system ID, site and flag; the other returns SystemConfigInfo for a course
 * class and subject. Both send Token and UserID as query parameters.
 */
package com.zenreren.teacher.api;

import com.zenreren.znbkk.base.bean.SystemConfigInfo;

import io.reactivex.Observable;

import zenreren.com.learningbaselib.data.ZnbkBaseData;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface KaofuApi {
    @Headers("AppKey:YOUR_APP_KEY")
    @GET("api/Common/GetUrl")
    Observable<ZnbkBaseData<String>> getKaofuUrl(@Query("sysId") String sysId, @Query("site") int site, @Query("urlflag ") int urlflag,
                                                 @Query("Token") String token, @Query("UserID") String userID);

    /**
     * Unlike getKaofuUrl, this call has no AppKey header. Platform and identity are primitive
     * ints, so they are always sent, while a null String argument is left out of the query by
     * Retrofit.
     */
    @GET("api/SystemConfig/GetSystemConfigInfo")
    Observable<ZnbkBaseData<SystemConfigInfo>> getSystemConfigInfo(@Query("Token") String token, @Query("UserID") String userID,
                                                                   @Query("CourseClassID") String courseClassID, @Query("SubjectID") String subjectID,
                                                                   @Query("Platform") int platform, @Query("Identity") int identity);
}
