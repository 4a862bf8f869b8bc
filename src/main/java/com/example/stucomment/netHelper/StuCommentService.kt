/*
 * Declares the Retrofit endpoints for homework and exam comment data as suspend functions that
 * return ZnbkBaseResponse. The GET calls carry every argument as a query parameter. The POST call
 * keeps Token and UserID in the query and sends the remaining data as a prebuilt request body.
 */
package com.example.stucomment.netHelper

import com.example.stucomment.netHelper.data.ClassicCaseBean
import com.example.stucomment.netHelper.data.CommentItemBean
import com.example.stucomment.netHelper.data.WeakKnowledgePointBean
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 作业（试卷）讲评API服务类
 */
interface StuCommentService {
    /**
     * Two methods share this path so the same response can be deserialized either as a list of
     * CommentItemBean or as a single object.
     */
    @GET("api/Mobile/GetTeaHardSolutionByStuID") //教师详解(大学)
    suspend fun getTeaHardSolutionByStuIDCollege(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("CourseClassID") courseClassId: String,
        @Query("QuesID") quesId: String
    ): ZnbkBaseResponse<List<CommentItemBean>>

    @GET("api/Mobile/GetTeaHardSolutionByStuID") //教师详解(中小学)
    suspend fun getTeaHardSolutionByStuIDMiddle(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("CourseClassID") courseClassId: String,
        @Query("QuesID") quesId: String
    ): ZnbkBaseResponse<CommentItemBean>

    /**
     * The query names set the URL keys. Callers pass arguments by position, so
     * StuCommentRepository follows the order declared here.
     */
    @GET("api/Comment/GetNewClassicalCase") //获取经典案例解析
    suspend fun getNewClassicalCase(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("CourseClassID") courseClassId: String,
        @Query("StageNo") stageNo: String,
        @Query("TeacherID") teacherId: String,
        @Query("QuesID") quesId: String
    ): ZnbkBaseResponse<ClassicCaseBean>

    /**
     * The body is a raw RequestBody and is sent as given, with no converter applied, so its
     * content type comes from the caller.
     */
    @POST("api/Comment/GetQuesWeakKnowledge") //获取题目知识点薄弱情况
    suspend fun getQuesWeakKnowledge(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Body data: RequestBody
    ): ZnbkBaseResponse<WeakKnowledgePointBean>


}
