/*
 * Writes the response's data, not its message, into the model's submitTestSuccessResult when
 * execute is called; a null response makes execute throw NullPointerException.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

class SubmitTestQuesSuccess (private var  model: PublicViewModel, result: ZnbkBaseResponse<String>?){
    private var result:ZnbkBaseResponse<String>? = null
    init {
        this.result = result
    }

    fun execute(){
        model.submitTestSuccessResult.value = result!!.data
    }
}
