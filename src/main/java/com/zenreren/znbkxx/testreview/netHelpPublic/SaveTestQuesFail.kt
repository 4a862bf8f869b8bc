/*
 * Keeps the given response and, on execute, sets the model's saveTestFailResult to its message;
 * execute throws NullPointerException when the stored response is null.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

class SaveTestQuesFail (private var  model: PublicViewModel, result: ZnbkBaseResponse<String>?){
    private var result:ZnbkBaseResponse<String>? = null
    init {
        this.result = result
    }

    fun execute(){
        model.saveTestFailResult.value = result!!.message
    }
}
