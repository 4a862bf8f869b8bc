/*
 * Copies the response's message, not its CognitiveGradeBean data, into the view model's errorMsg
 * value, the same field that the comment-detail failure handlers write.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkxx.testreview.netHelpPublic.data.CognitiveGradeBean

internal class GetCognitiveGradeKfFailure(
    private val viewModel: PublicViewModel,
    private val result: ZnbkBaseResponse<CognitiveGradeBean>
) {
    fun invoke() {
        viewModel.errorMsg.value = result.message
    }
}
