/*
 * Stores the ExamViewBean payload of the response in the model's stuAnswerDetail value, replacing
 * whatever it held.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun setKfPaperLookMiddleDetail(model: PublicViewModel, result: ZnbkBaseResponse<ExamViewBean>){
    model.stuAnswerDetail.value = result.data
}
