/*
 * Copies the response's data field, not its message, into the model's personalPaperSubmitSuccess
 * when execute runs; execute throws NullPointerException if the stored response is null.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

class SubmitPaperPersonalSuccess(private var model: PublicViewModel, result: ZnbkBaseResponse<String>?) {
    private var result: ZnbkBaseResponse<String>? = null

    init {
        this.result = result
    }

    fun execute() {
        model.personalPaperSubmitSuccess.value = result!!.data
    }
}
