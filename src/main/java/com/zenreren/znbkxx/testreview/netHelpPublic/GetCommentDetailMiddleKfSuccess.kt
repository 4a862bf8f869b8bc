/*
 * Assigns the response's CompositionComment data to detailComment, the same field the College and
 * ToC success handlers set, so a later invoke replaces it.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal class GetCommentDetailMiddleKfSuccess(
    private val viewModel: PublicViewModel,
    private val result: ZnbkBaseResponse<CompositionComment>
) {

  fun invoke() {
      viewModel.detailComment.value = result.data
  }
}
