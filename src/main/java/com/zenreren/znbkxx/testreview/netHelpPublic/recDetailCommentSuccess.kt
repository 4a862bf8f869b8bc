/*
 * Sets detailComment on the model to the CompositionComment carried by a successful detail comment
 * response.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal suspend fun recDetailCommentSuccess(model: PublicViewModel,result: ZnbkBaseResponse<CompositionComment>){
    model.detailComment.value=result.data
}
