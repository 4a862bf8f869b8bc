/*
 * Loads the notes on one question or sub-question of a personal paper, sending the current user's
 * token, user ID and school ID first.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import com.zenreren.znbkxx.testreview.netHelpPublic.data.NotationBean

/**
 * @description 获取笔记
 * @param paperId paperPersonalID--个人试卷Id
 * @param quesId quesID or subQuesID 题目ID or 小题ID
 */
suspend fun getQuesNotations(
    service: PublicService,
    paperId: String,
    quesId: String
): ZnbkBaseResponse<List<NotationBean>> {
    val token = CurrentUser.Token
    val userId = CurrentUser.UserID
    val schoolId = CurrentUser.SchoolID
    // The user ID is read a second time and sent again as the last argument, after the paper and
    // question IDs.
    val userId2 = CurrentUser.UserID
    return service.getQuesNotations(
        token, userId, schoolId,
        paperId, quesId, userId2
    )
}
