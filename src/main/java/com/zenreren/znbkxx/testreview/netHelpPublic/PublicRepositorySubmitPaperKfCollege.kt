/*
 * Sends the given answer string as a UTF-8 JSON body to the service's submitPaperKfCollege call.
 * The current user's token and ID go with it, and the response is returned unchanged.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun submitPaperKfCollege(
    paperAnswer: String,
    service: PublicService
): ZnbkBaseResponse<String> {
    // The caller's string is sent unchanged, and no JSON is built or checked here.
    var mRequestBody = paperAnswer.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    return service
        .submitPaperKfCollege(
            CurrentUser.Token,CurrentUser.UserID,
            mRequestBody
        )
}
