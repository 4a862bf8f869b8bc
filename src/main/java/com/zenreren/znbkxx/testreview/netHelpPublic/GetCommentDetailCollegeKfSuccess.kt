/*
 * Stores the response's CompositionComment data in detailComment, which the Middle and ToC success
 * handlers also assign, so whichever invoke runs last sets it.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal class GetCommentDetailCollegeKfSuccess(
    private val viewModel: PublicViewModel,
    private val result: ZnbkBaseResponse<CompositionComment>
) {

   fun invoke() {
       viewModel.detailComment.value = result.data
   }
}
