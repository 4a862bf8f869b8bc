/*
 * Writes the response's CompositionComment data to detailComment, which the College and Middle
 * success handlers also assign, so the latest invoke decides it.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal class GetCommentDetailToCSuccess(
    private val viewModel: PublicViewModel,
    private val result: ZnbkBaseResponse<CompositionComment>
) {

  fun invoke() {
      viewModel.detailComment.value = result.data
  }
}
