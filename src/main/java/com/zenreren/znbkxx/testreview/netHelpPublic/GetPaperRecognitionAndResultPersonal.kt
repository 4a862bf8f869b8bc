/*
 * Requests the current user's recognition and result data for one paper, with the same token, user
 * ID and school ID prefix as the personal paper-detail call.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CognitiveBean
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun getPaperRecognitionAndResultPersonal(
    service: PublicService,
    paperId: String,
    examType: String
): ZnbkBaseResponse<CognitiveBean?> {
    val token = CurrentUser.Token
    val userId = CurrentUser.UserID
    val schoolId = CurrentUser.SchoolID
    return service.getPaperRecognitionAndResultPersonal(token, userId, schoolId, paperId, examType)
}
