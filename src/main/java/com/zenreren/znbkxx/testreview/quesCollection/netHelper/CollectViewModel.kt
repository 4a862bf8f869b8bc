/*
 * Requests a paged list of collected items and the detail of a single question through
 * CollectRepository, inside coroutines started by launch, and publishes each result or its error
 * message through LiveData that a UI can observe.
 */
package com.zenreren.znbkxx.testreview.quesCollection.netHelper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenreren.answer.model.bean.Ques
import com.zenreren.znbkk.base.bean.MyCollectBean
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel

class CollectViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built on first use, so no repository exists until one of the request methods runs.
     */
    private val repository: CollectRepository by lazy {
        CollectRepository()
    }
    val favouriteList = MutableLiveData<MyCollectBean>()
    /**
     * Nullable because the response data for a single question may be absent, so observers must
     * handle null.
     */
    val singleFavQuesDetail = MutableLiveData<Ques?>()


    /**
     * 我的收藏列表
     */
    fun getFavouriteList(
        typeNo: String, genreId: String,
        searchInfo: String, pageNum: Int, pageSize: Int,
        sysId: String,
    ) {
        launch {
            val favouriteListRep = repository.getFavouriteList(
                typeNo, genreId, searchInfo, pageNum, pageSize, sysId
            )
            // executeResponse gets two lambdas: the first stores the response data, the second
            // copies the response message into the inherited errorMsg.
            repository.executeResponse(favouriteListRep, {
                favouriteList.value = favouriteListRep.data
            }, {
                errorMsg.value = favouriteListRep.message
            })
        }
    }

    fun getSingleFavourite(
        quesId: String,
    ) {
        launch {
            val getFavouriteDetailRep = repository.getSingleFavourite(
                quesId
            )
            // Same pattern as the list request, but the data goes to singleFavQuesDetail.
            repository.executeResponse(getFavouriteDetailRep, {
                singleFavQuesDetail.value = getFavouriteDetailRep.data
            }, {
                errorMsg.value = getFavouriteDetailRep.message
            })
        }
    }
}
