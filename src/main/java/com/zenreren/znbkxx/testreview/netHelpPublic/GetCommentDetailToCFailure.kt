/*
 * Copies the response's message into the view model's errorMsg value on invoke, replacing whatever
 * message another failure handler stored there before.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal class GetCommentDetailToCFailure(
    private val viewModel: PublicViewModel,
    private val result: ZnbkBaseResponse<CompositionComment>
) {
   fun invoke() {
       viewModel.errorMsg.value = result.message
   }
}
