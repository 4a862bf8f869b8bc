/*
 * Stores the response's CognitiveBean data in the view model's kfPaperLookCollege value, reading
 * the result only when invoke runs and not when the object is built.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal class GetKfPaperLookCollegeSuccess(
    private val viewModel: PublicViewModel,
    private val result: ZnbkBaseResponse<CognitiveBean>
) {
    fun invoke() {
        viewModel.kfPaperLookCollege.value = result.data
    }
}
