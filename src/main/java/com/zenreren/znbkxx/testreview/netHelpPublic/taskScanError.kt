/*
 * Routes the message of a failed Boolean task scan response to errorMsg.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal suspend fun taskScanError(model: PublicViewModel,result: ZnbkBaseResponse<Boolean>){
    model.errorMsg.value=result.message
}
