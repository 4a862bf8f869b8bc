/*
 * Sends one question ID to the service's pushToBigData, together with the current user's token,
 * user ID and school ID; no request body is built.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse

suspend fun pushToBigData(
    service: PublicService,
    quesId: String,
): ZnbkBaseResponse<String> {
    return service.pushToBigData(
        CurrentUser.Token,
        CurrentUser.UserID,
        CurrentUser.SchoolID,
        quesId)
}
