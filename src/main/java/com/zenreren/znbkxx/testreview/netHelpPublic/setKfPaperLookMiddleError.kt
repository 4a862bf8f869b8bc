/*
 * Copies the message of an ExamViewBean response into the model's errorMsg value, which the other
 * error handlers here also write.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun setKfPaperLookMiddleError(model: PublicViewModel, result: ZnbkBaseResponse<ExamViewBean>){
    model.errorMsg.value = result.message
}
