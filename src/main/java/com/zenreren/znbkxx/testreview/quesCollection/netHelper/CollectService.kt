/*
 * Declares the Retrofit GET endpoints for the favourites list and for a single favourite. Every
 * argument becomes a query parameter named by its annotation, and both calls are suspend functions
 * that return ZnbkBaseResponse.
 */
package com.zenreren.znbkxx.testreview.quesCollection.netHelper

import com.zenreren.answer.model.bean.Ques
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.bean.MyCollectBean
import retrofit2.http.GET
import retrofit2.http.Query

interface CollectService {
    //习题收藏
    @GET("api/Mobile/W_ZNBK_GetFavouriteList")
    suspend fun getFavouriteList(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("StageNo") stageNo: String,
        @Query("TypeNo") typeNo: String,
        @Query("GenreID") genreId: String,
        @Query("SearchInfo") searchInfo: String,
        @Query("PageNumber") pageNum: Int,
        @Query("PageSize") pageSize: Int,
        @Query("SysID") sysId: String
    ): ZnbkBaseResponse<MyCollectBean>

    /**
     * Takes the same identity and stage parameters as the list call, plus one question ID, and
     * returns a single Ques.
     */
    @GET("api/Mobile/W_ZNBK_GetSingleFavourite")
    suspend fun getSingleFavourite(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolId: String,
        @Query("StageNo") stageNo: String,
        @Query("QuesID") quesId: String,
    ): ZnbkBaseResponse<Ques>
}
