/*
 * Fetches a paper's details through PublicService, putting the current user's token and ID before
 * the caller's paper, set, exam-type and course-class IDs.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkk.base.model.UserInfoBean
import com.zenreren.znbkxx.testreview.netHelpPublic.data.PaperDetailInfo

suspend fun getPaperDetailKfCollege(
    service: PublicService,
    paperId: String, setId: String, examType: String, courseClassId: String
): ZnbkBaseResponse<PaperDetailInfo> {
    val token = CurrentUser.Token
    val userId = CurrentUser.UserID
    // Unlike the other helpers here, this call sends the province ID from UserInfoBean instead of
    // the school ID.
    val provinceId = UserInfoBean.provinceID
    return service.getPaperDetailKfCollege(
        token, userId, provinceId,
        paperId, setId, examType, courseClassId
    )
}
