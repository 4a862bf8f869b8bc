/*
 * Publishes the CognitiveBean data from a successful personal paper recognition response to
 * personalPaperLook on the model.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

internal suspend fun paperRecognitionPersonalSuccess(model: PublicViewModel,result: ZnbkBaseResponse<CognitiveBean>){
    model.personalPaperLook.value=result.data
}
