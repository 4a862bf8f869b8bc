/*
 * Assigns the NewSameResultBean data of a successful response to recQuesPY on the model,
 * overwriting any earlier result.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.networkRequest.entity.NewSameResultBean

internal suspend fun recQuesPYSuccess(model: PublicViewModel,result: ZnbkBaseResponse<NewSameResultBean>){
    model.recQuesPY.value=result.data
}
