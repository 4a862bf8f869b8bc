/*
 * Stores the response's CognitiveGradeBean data in the view model's cognitiveGradeKf value,
 * reading the result only when invoke runs and not when the object is built.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkxx.testreview.netHelpPublic.data.CognitiveGradeBean

internal class GetCognitiveGradeKfSuccess(
    private val viewModel: PublicViewModel,
    private val result: ZnbkBaseResponse<CognitiveGradeBean>
) {

    fun invoke() {
        viewModel.cognitiveGradeKf.value = result.data
    }
}
