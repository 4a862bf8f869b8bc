/*
 * Writes the response's message to the view model's errorMsg; the returned String is not read.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun PublicViewModel.setPushToBigDataErrorMsg(result: ZnbkBaseResponse<String>){
    errorMsg.value = result.message
}
