/*
 * Copies the response's message into the view model's exportCntFail value when invoke runs, and
 * not at construction.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal class ExportQuesToPackFailure(
    private val viewModel: PublicViewModel,
    private val result: ZnbkBaseResponse<String>
) {
    fun invoke() {
         viewModel.exportCntFail.value = result.message
    }
}
