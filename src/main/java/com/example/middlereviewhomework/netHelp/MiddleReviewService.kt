/*
 * Declares the Retrofit GET endpoints for a student's paper list and for exporting a paper packet
 * or a dictation packet. Every argument goes out as a URL query parameter, and each call returns a
 * ZnbkBaseResponse.
 */
package com.example.middlereviewhomework.netHelp

import com.example.middlereviewhomework.netHelp.data.PaperList
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Because these are suspend functions, Retrofit runs each request as a coroutine. A null Search,
 * PaperID or SetID is left out of the query string rather than sent as an empty value.
 */
interface MiddleReviewService{
    /**
     * 中高考练习列表3
     */
    @GET("api/Paper/GetStuPaperList")
    suspend fun getStuPaperList(
        @Query("UserID") userID: String,
        @Query("Token") token: String,
        @Query("SchoolID") schoolID: String,
        @Query("CourseClassID") courseClassID: String,
        @Query("Layer") layer: Int,
        @Query("Search") search: String?,
        @Query("State") state: Int,
        @Query("PageSize") pageSize: Int,
        @Query("PageIndex") pageIndex: Int,
    ): ZnbkBaseResponse<PaperList>

    /**
     * 题目导出（api/Paper/ExportPaperPacket）
     */
    @GET("api/Paper/ExportPaperPacket")
    suspend fun exportPaperPacket(
        @Query("Token") token: String,
        @Query("UserID") userID: String,
        @Query("TeacherID") teacherID: String,
        @Query("SchoolID") schoolID: String,
        @Query("CourseClassID") courseClassID: String,
        @Query("PaperID") paperID: String?,
        @Query("SetID") setID: String?,
        @Query("ProvinceID") provinceID: String,
        @Query("CityID") cityID: String
    ): ZnbkBaseResponse<String>

    /**
     * 听写导出api/DictationPaper/ExportDictationPaperPacket
     */
    @GET("api/DictationPaper/ExportDictationPaperPacket")
    suspend fun exportDictationPaperPacket(
        @Query("Token") token: String,
        @Query("UserID") userID: String,
        @Query("PaperID") paperID: String?,
    ): ZnbkBaseResponse<String>

}
