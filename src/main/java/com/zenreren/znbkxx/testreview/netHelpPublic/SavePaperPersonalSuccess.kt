/*
 * Copies the response's data field, not its message, into the model's personalPaperSaveSuccess
 * when execute runs; a response passed in as null makes execute throw NullPointerException.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

class SavePaperPersonalSuccess(private var model: PublicViewModel, result: ZnbkBaseResponse<String>?) {
    private var result: ZnbkBaseResponse<String>? = null

    init {
        this.result = result
    }

    fun execute() {
        model.personalPaperSaveSuccess.value = result!!.data
    }
}
