/*
 * Copies the response's data string into the view model's exportCntSuccess value when invoke runs,
 * and not at construction.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal class ExportQuesToPackSuccess(
    private val viewModel: PublicViewModel,
    private val result: ZnbkBaseResponse<String>
) {

    fun invoke() {
         viewModel.exportCntSuccess.value = result.data
    }
}
