/*
 * Declares the Retrofit GET endpoint for the wrong-item list. Credentials travel as query
 * parameters, and Retrofit leaves a null StageNo out of the URL.
 */
package com.zenreren.znbkxx.wrongques.netHelper

import com.zenreren.znbkk.base.base.CntBaseResponse
import com.zenreren.znbkk.base.data.WrongItemListBean
import retrofit2.http.GET
import retrofit2.http.Query

interface WrongQuesService {

    @GET("api/Mobile/W_ZNBK_GetWrongItemList")
    suspend fun getWrongItemList(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("SchoolID") schoolID: String,
        @Query("StageNo") stageNo: String?
    ): CntBaseResponse<WrongItemListBean>

}
