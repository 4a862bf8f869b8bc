/*
 * Fetches the current user's personal exam view for a paper, sending token, user ID and school ID
 * before the paper ID and exam type.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.ExamViewBean
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun getPaperDetailPersonal(
    service: PublicService,
    paperId: String,
    examType: String
): ZnbkBaseResponse<out ExamViewBean?> {
    val token = CurrentUser.Token
    val userId = CurrentUser.UserID
    val schoolId = CurrentUser.SchoolID
    return service.getPaperDetailPersonal(token, userId, schoolId, paperId, examType)
}
