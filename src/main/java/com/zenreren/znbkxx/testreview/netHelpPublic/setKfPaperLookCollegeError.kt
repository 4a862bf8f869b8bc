/*
 * Copies the message of a CognitiveBean response into errorMsg, a model value that the other error
 * handlers here also overwrite.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun setKfPaperLookCollegeError(model: PublicViewModel, result: ZnbkBaseResponse<CognitiveBean>){
    model.errorMsg.value = result.message
}
