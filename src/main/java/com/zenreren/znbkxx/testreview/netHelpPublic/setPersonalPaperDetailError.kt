/*
 * Copies the message of an ExamViewBean response into the model's errorMsg value, which sibling
 * error handlers here also overwrite.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun setPersonalPaperDetailError(model: PublicViewModel, result: ZnbkBaseResponse<ExamViewBean>){
    model.errorMsg.value = result.message
}
