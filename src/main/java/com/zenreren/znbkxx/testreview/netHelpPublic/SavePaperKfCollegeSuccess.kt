/*
 * Copies the response's message, not its data, into the model's savePaperSuccessKfCollege when
 * execute runs; the constructor only stores the response, and a null one makes execute throw.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

class SavePaperKfCollegeSuccess(private var model: PublicViewModel, result: ZnbkBaseResponse<String>?) {
    private var result: ZnbkBaseResponse<String>? = null

    init {
        this.result = result
    }

    fun execute() {
        model.savePaperSuccessKfCollege.value = result!!.message
    }
}
