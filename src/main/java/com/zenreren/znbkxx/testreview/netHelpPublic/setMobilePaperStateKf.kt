/*
 * Stores the integer payload of the response in the model's paperStateKf value.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun setMobilePaperStateKf(model: PublicViewModel, result: ZnbkBaseResponse<Int>){
    model.paperStateKf.value = result.data
}
