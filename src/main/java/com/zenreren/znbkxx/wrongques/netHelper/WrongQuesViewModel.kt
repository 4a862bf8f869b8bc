/*
 * Holds the wrong-item list for the UI. getWrongItemList_2 launches the repository call and hands
 * executeCntResponse a block that sets wrongItemList from response.data and one that sets the
 * inherited errorMsg.
 */
package com.zenreren.znbkxx.wrongques.netHelper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkk.base.data.WrongItemListBean
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseViewModel

class WrongQuesViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built on first access, so no repository exists until a load is requested.
     */
    private val repository by lazy {
        WrongQuesRepository()
    }

    val wrongItemList = MutableLiveData<WrongItemListBean>()

    //加载错题列表
    fun getWrongItemList_2() {
        launch {
            val response = repository.getWrongItemList()
            repository.executeCntResponse(response, { wrongItemList.value = response.data }) {
                errorMsg.value = response.message
            }
        }
    }

}
