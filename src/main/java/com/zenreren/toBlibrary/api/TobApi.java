/*
 * Declares this module's HTTP calls as a Retrofit service interface. Each method maps to a
 * relative path resolved against the base URL of the Retrofit instance that creates it. Each
 * returns an RxJava Observable that performs the request when subscribed. Most calls identify the
 * user through Token and UserID query parameters. Responses arrive wrapped in ZnbkBaseData,
 * ApiResponse or LoginBaseResponse envelopes that callers unwrap.
 */
package com.zenreren.toBlibrary.api;

import com.zenreren.cpbase.authentication.entity.LoginBaseResponse;
import com.zenreren.toBlibrary.entity.ExamTypeCodeFuncResponce;
import com.zenreren.toBlibrary.main.recommentTask.entity.LastTaskBean;
import com.zenreren.toBlibrary.main.recommentTask.entity.LastTaskResponce;
import com.zenreren.znbkk.base.bean.RelativePathBean;
import com.zenreren.znbkk.base.bean.SystemConfigInfo;

import io.reactivex.Observable;

import zenreren.com.learningbaselib.data.ApiResponse;
import zenreren.com.learningbaselib.data.ZnbkBaseData;
import zenreren.com.learningbaselib.data.znbk.ZnbkObsInfo;
import zenreren.com.learningbaselib.data.znbk.ZnbkUserInfo;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Query parameters are appended under the names written in the annotations; a null String argument
 * is left out of the URL by Retrofit, while primitive int parameters are always sent.
 * getMILastTasks serializes its LastTaskBean as the request body through the configured converter,
 * getKaofuUrl adds a fixed AppKey header, and logOff sends its four values as form fields to a
 * path outside the api/ prefix used by every other call.
 */
public interface TobApi {

    /**
     * 获取基础信息
     * @param token
     * @return
     */
    @GET("api/Common/GetBaseUserInfo")
    Observable<ZnbkBaseData<ZnbkUserInfo>> getBaseUserInfo(@Query("Token") String token);

    /**
     * 获取OBS 信息
     * @param Token
     * @param UserID
     * @return
     */
    @GET("api/Common/GetObsInfo")
    Observable<ZnbkBaseData<ZnbkObsInfo>> getObsInfo(@Query("Token") String Token, @Query("UserID") String UserID);

    /**
     * 获取环境URL
     * @return
     */
    @GET("api/System/GetOBTSRelativePath")
    Observable<ZnbkBaseData<String>> getOBTSRelativePath(@Query("Token") String Token, @Query("UserID") String UserID);

    /**
     * 存储答案上传的OBS地址
     * @return
     */
    @GET("api/System/GetAnswerUpLoadPath")
    Observable<ZnbkBaseData<RelativePathBean>> getAnswerUpLoadPath(@Query("Token") String Token, @Query("UserID") String UserID, @Query("StuType") int StuType);

    /**
     * Fetches the system configuration for one course class and subject. Platform and Identity are
     * sent as plain integers, so the caller chooses the codes. The result comes in the same
     * ZnbkBaseData envelope as the other Common and System calls.
     */
    @GET("api/SystemConfig/GetSystemConfigInfo")
    Observable<ZnbkBaseData<SystemConfigInfo>> getSystemConfigInfo(@Query("Token") String Token, @Query("UserID") String UserID, @Query("CourseClassID") String CourseClassID, @Query("SubjectID") String SubjectID, @Query("Platform") int Platform, @Query("Identity") int Identity);

    /**
     * 登录记录
     */
    @GET("api/RZZD/AddLoginRecord")
    Observable<ZnbkBaseData<Boolean>> addLoginRecord(@Query("UserID") String UserID, @Query("SchoolID") String SchoolID,
                                                     @Query("ProvinceID") String ProvinceID,  @Query("CityID") String CityID,
                                                     @Query("CountyID") String CountyID);
    /**
     * 考试分析等级
     * @param SubjectID
     * @param OPTExamTypeCode
     * @return
     */
    @GET("api/DecryptBusiness/MainExamTypeCode")
    Observable<ApiResponse<ExamTypeCodeFuncResponce>> getExamTypeCodeFunc(@Query("SchoolID") String SchoolID,
                                                                          @Query("UserID") String UserID,
                                                                          @Query("Token") String Token,
                                                                          @Query("SubjectID") String SubjectID,
                                                                          @Query("GlobalGrade") String GlobalGrade,
                                                                          @Query("IsEnglish")  int IsEnglish,
                                                                          @Query("OPTExamTypeCode") String OPTExamTypeCode, @Query("provinceID") String provinceID);

    /**
     * 获取系统地址
     * @param sysId
     * @return
     */
    @GET("api/Common/GetUrl")
    @Headers({"AppKey:YOUR_APP_KEY"})
    Observable<ZnbkBaseData<String>> getKaofuUrl(@Query("sysId") String sysId,
                                                 @Query("site") int site,
                                                 @Query("urlflag ") int urlflag,
                                                 @Query("Token") String Token,
                                                 @Query("UserID") String UserID);

    /**
     * 获取最近任务
     * @param body
     * @return
     */
    @POST("api/DecryptBusiness/MILastTasks")
    Observable<ApiResponse<LastTaskResponce>> getMILastTasks(@Body LastTaskBean body);

    /**
     * 登出
     * 表单提交，Content-Type:application/json User-Agent:Android
     * 传入MCP平台接口地址（BaseApi/Login/CancelUserAccount）
     *
     * @param appid
     * @param UserID
     * @param token
     * @param DeviceType
     * @return
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/json", "User-Agent:Android"})
    @POST("BaseApi/Login/CancelUserAccount")
    Observable<LoginBaseResponse<Object>> logOff(@Field("appid") String appid, @Field("UserID") String UserID, @Field("token") String token, @Field("DeviceType") int DeviceType);
}
