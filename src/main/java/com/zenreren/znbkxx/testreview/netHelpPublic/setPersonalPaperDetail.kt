/*
 * Stores the ExamViewBean payload of the response in the model's personalPaperDetail value,
 * replacing its previous content.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun setPersonalPaperDetail(model: PublicViewModel, result: ZnbkBaseResponse<ExamViewBean>){
    model.personalPaperDetail.value = result.data
}
