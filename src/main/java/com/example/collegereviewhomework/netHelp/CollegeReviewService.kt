/*
 * Declares the Retrofit endpoints that CollegeReviewRepository calls. The paths are relative, and
 * the base URL is supplied when the service is created, so one interface serves several hosts.
 * Each method is a suspend function returning a ZnbkBaseResponse around its payload type. GET
 * endpoints carry all inputs as query parameters. The two POST endpoints take the token and user
 * ID as query parameters plus a JSON RequestBody the caller builds.
 */
package com.example.collegereviewhomework.netHelp

import com.example.collegereviewhomework.netHelp.data.CollegePaperBySearchBean
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.bean.EnglishIndexData
import com.zenreren.znbkk.base.networkRequest.entity.LastReleaseInfo
import com.zenreren.znbkk.base.networkRequest.entity.UnSubmitPaperRecordInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getLastExamType, getUnSubmitPaperRecord and getPapersBySearch are called against both the
 * URL_P47 and KAOFU_URL hosts, so a path change here affects both.
 */
interface CollegeReviewService {

    /**
     * 获取该考试类型是否可组卷
     *
     * @param token token令牌
     * @param userId 学生id
     * @param examType 考试类型
     * @param provinceID 省ID
     */
    @GET("api/PersonalMakePaper/IsExamTypeCanMakePaper")
    suspend fun isOpenZsb(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("ExamType") examType: String,
        @Query("ProvinceID") provinceID: String
    ): ZnbkBaseResponse<Boolean>

    /**
     * Returns EnglishIndexData for a school. Only the school ID is sent, so this call needs no
     * token.
     */
    @GET("api/CJPT/GetSchoolMainPageInfo")
    suspend fun getIsBusinessEnglish(
        @Query("SchoolID") schoolID: String
    ):ZnbkBaseResponse<EnglishIndexData>


    /**
     * 获取最近发布的考试类型信息
     *
     * @param token token令牌
     * @param userId 用户id
     * @param postBody 请求体(班级列表及层级)
     */
    @POST("api/MobilePaper/GetLastRelease")
    suspend fun getLastExamType(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody
    ): ZnbkBaseResponse<LastReleaseInfo>

    /**
     * 获取未交卷的考试类型
     * @param token token令牌
     * @param userId 用户id
     * @param postBody 请求体(考试类型列表及层级)
     */
    @POST("api/MobilePaper/GetUnSubmitedPaperRecordList")
    suspend fun getUnSubmitPaperRecord(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: okhttp3.RequestBody
    ): ZnbkBaseResponse<UnSubmitPaperRecordInfo>


    /**
     * 根据搜索内容获取试卷记录列表
     * @param token token令牌
     * @param layer   1是学生层级
     * @param state  试卷状态 0:已组好卷  1：已做卷待交卷 2：待批改3：已批改
     */
    @GET("api/MobilePaper/GetPapersBySearch")
    suspend fun getPapersBySearch(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("CourseClassID") courseClassId: String,
        @Query("ExamType") examType: String,
        @Query("Layer") layer: Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("KeyWords") keyWords: String,
        @Query("State") state: Int
    ): ZnbkBaseResponse<CollegePaperBySearchBean>

}
