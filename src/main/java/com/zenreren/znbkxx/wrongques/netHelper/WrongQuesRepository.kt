/*
 * Fetches the signed-in user's wrong-question list. It gets a WrongQuesService bound to
 * URLConstant.URL_640 from BaseRetrofitClient and runs the suspend call through
 * BaseRepository.request.
 */
package com.zenreren.znbkxx.wrongques.netHelper

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.CntBaseResponse
import com.zenreren.znbkk.base.data.WrongItemListBean
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkk.base.net.URLConstant
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRepository
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRetrofitClient

class WrongQuesRepository : BaseRepository() {

    suspend fun getWrongItemList(): CntBaseResponse<WrongItemListBean> {
        val service = BaseRetrofitClient.getService(
            WrongQuesService::class.java,
            URLConstant.URL_640
        )
        // CurrentUser fields and UserInfoBean.stageNo are read only when this lambda runs, so each
        // call sends the values current at that moment.
        return request {
            service.getWrongItemList(
                CurrentUser.Token,
                CurrentUser.UserID,
                CurrentUser.SchoolID,
                UserInfoBean.stageNo
            )
        }
    }
}
