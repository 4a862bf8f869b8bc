/*
 * Writes the response's message to the view model's shared errorMsg value when invoke runs,
 * replacing any message that an earlier failure handler left.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal class GetCommentDetailMiddleKfFailure(
    private val viewModel: PublicViewModel,
    private val result: ZnbkBaseResponse<CompositionComment>
) {
    fun invoke() {
         viewModel.errorMsg.value = result.message
    }
}
