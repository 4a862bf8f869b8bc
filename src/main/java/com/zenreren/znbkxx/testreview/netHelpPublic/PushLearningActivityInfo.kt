/*
 * Reports a learning activity without building any JSON body. The token, user ID and school from
 * CurrentUser, plus the start time, end time and task name, go straight to the service as separate
 * arguments.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun pushLearningActivityInfo(
    service: PublicService,
    startTime: String,
    endTime: String,
    taskName: String,
): ZnbkBaseResponse<Boolean>{
    return service.pushLearningActivityInfo(
        CurrentUser.Token,
        CurrentUser.UserID,
        CurrentUser.SchoolID,
        startTime,
        endTime,
        taskName
    )
}
