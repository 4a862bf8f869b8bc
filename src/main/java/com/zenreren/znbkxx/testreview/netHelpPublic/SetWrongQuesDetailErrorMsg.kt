/*
 * Sets errorMsg from the response message; the Ques payload is never read, so only the text
 * reaches it.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.Ques
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun PublicViewModel.setWrongQuesDetailErrorMsg(result:ZnbkBaseResponse<Ques>){
    errorMsg.value = result.message
}
