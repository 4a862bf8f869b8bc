/*
 * Wraps a caller-supplied answer string as a UTF-8 JSON request body. It passes that body to the
 * service's savePaperKfCollege call with the current user's token and ID, and returns the
 * response.
 */
package com.zenreren.znbkxx.testreview.netHelpPublic

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkk.base.base.ZnbkBaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun savePaperKfCollege(
    paperAnswer: String,
    service: PublicService
): ZnbkBaseResponse<String> {
    // The string is sent unchanged, and no JSON is built or checked here.
    var mRequestBody = paperAnswer.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    return service
        .savePaperKfCollege(
            CurrentUser.Token,CurrentUser.UserID,
            mRequestBody
        )
}
