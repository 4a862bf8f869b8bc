/*
 * Puts the response's message into errorMsg on the view model; the String payload goes unread.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun PublicViewModel.setPostLearnActivityErrorMsg(result: ZnbkBaseResponse<String>){
    errorMsg.value = result.message
}
