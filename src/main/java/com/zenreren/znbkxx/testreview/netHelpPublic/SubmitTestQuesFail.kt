/*
 * On execute, sets the model's submitTestFailResult to the stored response's message; the model is
 * untouched until then, and a null response makes execute throw.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

class SubmitTestQuesFail(private var model: PublicViewModel, result: ZnbkBaseResponse<String>?) {
    private var result: ZnbkBaseResponse<String>? = null

    init {
        this.result = result
    }

    fun execute() {
        model.submitTestFailResult.value = result!!.message
    }
}
