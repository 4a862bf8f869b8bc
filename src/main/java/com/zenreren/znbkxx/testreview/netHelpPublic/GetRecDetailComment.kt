/*
 * Fetches the evaluation of a recommended composition for a question, picked out by child and item
 * indexes. The user ID is sent twice: once with the credentials and again after the question ID.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.answer.model.bean.CompositionComment
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

/**
 * 获取作文推荐作文评价
 */
suspend fun getRecDetailComment(
    service: PublicService,
    quesId: String, childIndex: Int, itemIndex: Int
): ZnbkBaseResponse<out CompositionComment?> {
    val token = CurrentUser.Token
    val userId = CurrentUser.UserID
    val schoolId = CurrentUser.SchoolID
    val userID = CurrentUser.UserID
    return service.getRecDetailComment(
        token, userId, schoolId,
        quesId, userID, childIndex,
        itemIndex
    )
}
