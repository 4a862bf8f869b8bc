/*
 * Copies the message of an integer response into the model's shared errorMsg value.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun setMobilePaperStateKfError(model: PublicViewModel, result: ZnbkBaseResponse<Int>){
    model.errorMsg.value = result.message
}
