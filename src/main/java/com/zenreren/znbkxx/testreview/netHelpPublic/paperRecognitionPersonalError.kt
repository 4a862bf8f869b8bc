/*
 * Copies the message of a failed personal paper recognition response into the model's errorMsg
 * value.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal suspend fun paperRecognitionPersonalError(model: PublicViewModel,result: ZnbkBaseResponse<CognitiveBean>){
    model.errorMsg.value=result.message
}
