/*
 * Forwards the message text of a failed question notation response into the errorMsg value that
 * the other error handlers here also set.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NotationBean

internal suspend fun quesNotationsError(model: PublicViewModel, result: ZnbkBaseResponse<List<NotationBean>>){
    model.errorMsg.value=result.message
}
