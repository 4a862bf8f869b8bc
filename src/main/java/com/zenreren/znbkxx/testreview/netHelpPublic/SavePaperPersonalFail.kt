/*
 * Holds a response until execute, which writes its message into the model's personalPaperSaveFail;
 * nothing changes in the model before execute, and a null response throws NullPointerException.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

class SavePaperPersonalFail (private var  model: PublicViewModel, result: ZnbkBaseResponse<String>?){
    private var result:ZnbkBaseResponse<String>? = null
    init {
        this.result = result
    }

    fun execute(){
        model.personalPaperSaveFail.value = result!!.message
    }

}
