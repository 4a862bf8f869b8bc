/*
 * Writes the message of a failed composition comment response into errorMsg, which every error
 * handler here shares.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal suspend fun recDetailCommentError(model: PublicViewModel,result: ZnbkBaseResponse<CompositionComment>){
    model.errorMsg.value=result.message
}
