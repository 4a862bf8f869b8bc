/*
 * Copies the failed response's message into the view model's errorMsg, discarding its payload.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun PublicViewModel.setPostClassLearnActivityErrorMsg(result: ZnbkBaseResponse<String>){
    errorMsg.value = result.message
}
