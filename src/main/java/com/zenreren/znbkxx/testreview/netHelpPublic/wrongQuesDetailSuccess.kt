/*
 * Sets wrongQuesDetail on the model to the Ques carried by a successful response.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.Ques
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal suspend fun wrongQuesDetailSuccess(model: PublicViewModel,result: ZnbkBaseResponse<Ques>){
     model.wrongQuesDetail.value=result.data
}
