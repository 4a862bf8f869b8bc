/*
 * Fetches favourites from the collection service at URL_640, filling in the token, user, school
 * and stage from CurrentUser so that callers pass only the query-specific values. Each call gets
 * the service from BaseRetrofitClient and runs through the inherited request wrapper, which
 * returns the ZnbkBaseResponse.
 */
package com.zenreren.znbkxx.testreview.quesCollection.netHelper

import com.zenreren.answer.model.bean.Ques
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.bean.MyCollectBean
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRepository
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRetrofitClient

class CollectRepository: BaseRepository(){


    /**
     * Grades K10 to K12 map to "C" and K6 to K9 map to "B". Any other grade, such as "K3", is sent
     * unchanged, and a null grade throws.
     */
    internal fun getStageNo(): String = when (CurrentUser.GlobalGrade) {
        "K10", "K11", "K12" -> "C"
        "K6", "K7", "K8", "K9" -> "B"
        else -> CurrentUser.GlobalGrade!!
    }

     suspend fun getFavouriteList(
        typeNo: String,
        genreId: String,
        searchInfo: String,
        pageNum: Int,
        pageSize: Int,
        sysId: String,
    ): ZnbkBaseResponse<MyCollectBean> {
        val service = BaseRetrofitClient.getService(CollectService::class.java, URLConstant.URL_640)
        return request {
            service.getFavouriteList(
                CurrentUser.Token,
                CurrentUser.UserID,
                CurrentUser.SchoolID,
                getStageNo(),
                typeNo,
                genreId,
                searchInfo,
                pageNum,
                pageSize,
                sysId
            )
        }
    }

    /**
     * Returns one favourite question as a Ques; quesId goes straight into the QuesID query.
     */
    suspend fun getSingleFavourite(quesId: String): ZnbkBaseResponse<Ques> {
        val service = BaseRetrofitClient.getService(CollectService::class.java, URLConstant.URL_640)
        return request {
            service.getSingleFavourite(
                CurrentUser.Token,
                CurrentUser.UserID,
                CurrentUser.SchoolID,
                getStageNo(),
                quesId,
            )
        }
    }
}
