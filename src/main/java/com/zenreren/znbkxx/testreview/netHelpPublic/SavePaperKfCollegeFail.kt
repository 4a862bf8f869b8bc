/*
 * Stores a response at construction and, only when execute is called, copies its message into the
 * model's savePaperFailKfCollege; a null response makes execute throw NullPointerException.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

class SavePaperKfCollegeFail(private var model: PublicViewModel, result: ZnbkBaseResponse<String>?) {
    private var result: ZnbkBaseResponse<String>? = null

    init {
        this.result = result
    }

    fun execute() {
        model.savePaperFailKfCollege.value = result!!.message
    }
}
