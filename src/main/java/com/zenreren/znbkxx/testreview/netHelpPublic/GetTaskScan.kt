/*
 * Passes the current token and user ID, with the paper and set IDs, to the task-scan status check;
 * no school or province ID is sent.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

//判断创建任务和扫描是否完毕
suspend fun getTaskScan(
    service: PublicService,
    paperId: String, setId: String
): ZnbkBaseResponse<Boolean?> {
    val token = CurrentUser.Token
    val userId = CurrentUser.UserID
    return service.getTaskScan(
        token, userId,
        paperId, setId
    )
}
