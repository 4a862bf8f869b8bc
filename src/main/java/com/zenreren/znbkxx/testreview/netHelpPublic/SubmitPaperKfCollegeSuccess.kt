/*
 * Writes the response's message, not its data, into the model's submitPaperSuccessKfCollege when
 * execute runs; construction alone changes nothing, and a null response makes execute throw.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

class SubmitPaperKfCollegeSuccess(private var model: PublicViewModel, result: ZnbkBaseResponse<String>?) {
    private var result: ZnbkBaseResponse<String>? = null

    init {
        this.result = result
    }

    fun execute() {
        model.submitPaperSuccessKfCollege.value = result!!.message
    }
}
