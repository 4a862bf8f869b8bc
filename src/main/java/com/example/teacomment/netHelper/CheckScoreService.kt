/*
 * Declares the Retrofit endpoints that CheckScoreRepository calls: three GET queries for score,
 * question and answer analysis, and two POSTs for saving a hard solution and uploading images.
 * Each is a suspend function whose response is decoded into ZnbkBaseResponse with the matching
 * payload type. The base URL comes from whichever Retrofit instance creates the service. Identity
 * travels as UserID and Token query parameters, except for the upload, which sends only its
 * multipart body.
 */
package com.example.teacomment.netHelper

import com.example.teacomment.netHelper.data.QuesAnalysis
import com.example.teacomment.netHelper.data.QuesAnswerAnalysis
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.networkRequest.entity.PaperAnalysisInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CheckScoreService {
    //考核成绩分析

    /**
     * 成绩分析
     */
    @GET("api/MobileTea/GetPaperAchievementAnalyze")
    suspend fun getPaperAnalysis(
        @Query("UserID") userId: String,
        @Query("Token") token: String,
        @Query("SetID") setId:String,
        @Query("PaperID") paperId: String,
        @Query("SchoolID") schoolId: String,
        @Query("CourseClassID") courseClassId: String,
        @Query("ExamType") examType: String

    ) : ZnbkBaseResponse<PaperAnalysisInfo>

    /**
     * 题目分析
     */
    @GET("api/Comment/MobilePaperQuesAnalysis")
    suspend fun getPaperQuesAnalysis(
        @Query("UserID") userId: String,
        @Query("Token") token: String,
        @Query("Layer") layer: Int,//层级
        @Query("PaperID") paperId: String,
        @Query("StageNo") stageNo: String,  //题组序号
        @Query("CourseClassID") courseClassId: String,
        @Query("SchoolID") schoolId: String,
        @Query("SysID") sysId: String,
        @Query("SetID") setId:String //套卷ID
    ): ZnbkBaseResponse<QuesAnalysis>


    /**
     * 题目答案分析
     */
    @GET("api/Comment/QuesAnswerAnalysis")
    suspend fun getAnswerAnalysis(
        @Query("UserID") userId: String,
        @Query("Token") token: String,
        @Query("QuesID") quesId: String,
        @Query("PaperID") paperId: String,
        @Query("CourseClassID") courseClassId: String,
        @Query("SchoolID") schoolId: String,
        @Query("SysID") sysId: String
    ): ZnbkBaseResponse<QuesAnswerAnalysis>

    /**
     * 保存难题解决方案
     */

    @POST("api/Comment/SaveHardSolution")
    suspend fun saveHardSolution(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body postBody: RequestBody,
    ): ZnbkBaseResponse<String>

    /**
     * 上传文件
     */
    @POST("api/Common/FTPUpLoadImage")
    suspend fun putObjectTea(@Body postBody: RequestBody): ZnbkBaseResponse<List<String>>
}
