/*
 * Puts the message of a failed NewSameResultBean response into errorMsg, while recQuesPYSuccess
 * handles the matching success case.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.networkRequest.entity.NewSameResultBean

internal suspend fun recQuesPYError(model: PublicViewModel,result: ZnbkBaseResponse<NewSameResultBean>){
    model.errorMsg.value=result.message
}
