package com.zenreren.cpbase.authentication.api;

import com.zenreren.cpbase.authentication.bean.CourseClassBean;
import com.zenreren.cpbase.authentication.entity.CloudPlatformConfigModel;
import com.zenreren.cpbase.authentication.entity.LoginBaseResponse;
import com.zenreren.cpbase.authentication.entity.LoginRequestBean;
import com.zenreren.cpbase.authentication.entity.LoginTokenResponse;
import com.zenreren.cpbase.authentication.entity.SaltBean;
import com.zenreren.cpbase.authentication.entity.TermResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录平台接口。appid 为业务系统id（"000"），appkey 为其 EncryptUtil.reverseMD5 值。
 */
public interface LoginApi {

    /**
     * 账号的密码盐
     */
    @GET("api/Login/GetSalt")
    Observable<LoginBaseResponse<SaltBean>> getSalt(@Query("UserID") String userID);

    /**
     * 登录：返回令牌、用户信息和服务地址
     */
    @POST("api/Login/Login")
    Observable<LoginBaseResponse<LoginTokenResponse>> login(@Body LoginRequestBean loginRequestBean);

    /**
     * 老师的班级信息
     */
    @GET("api/Login/GetCourseClassInfo")
    Observable<LoginBaseResponse<List<CourseClassBean.CourseClassModel>>> getCourseClassInfo(@Query("appid") String appid,
                                                                                           @Query("appkey") String appkey,
                                                                                           @Query("UserID") String userID,
                                                                                           @Query("SchoolID") String schoolID);

    /**
     * 子系统服务地址，SysIDs 以逗号分隔
     */
    @GET("api/Login/GetSubSystemsMainServerBySubjectID")
    Observable<LoginBaseResponse<List<CloudPlatformConfigModel.SystemServerMsgModel>>> getSubSystemsMainServerBySubjectID(@Query("appid") String appid,
                                                                                                                       @Query("appkey") String appkey,
                                                                                                                       @Query("SysIDs") String sysIDs,
                                                                                                                       @Query("SchoolID") String schoolID,
                                                                                                                       @Query("SubjectID") String subjectID);

    /**
     * 学校当前学期
     */
    @GET("api/Login/GetTerm")
    Observable<LoginBaseResponse<TermResponse>> getTerm(@Query("appid") String appid,
                                                        @Query("appkey") String appkey,
                                                        @Query("SchoolID") String schoolID);
}
