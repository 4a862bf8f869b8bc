/*
 * Puts the response's message in the view model's errorMsg value, which the other failure handlers
 * here also write, so the last invoke's message remains.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal class GetCommentDetailCollegeKfFailure(
    private val viewModel: PublicViewModel,
    private val result: ZnbkBaseResponse<CompositionComment>
) {
   fun invoke() {
       viewModel.errorMsg.value = result.message
   }
}
